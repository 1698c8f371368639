package app.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvoria.android.entity.common.IconDetail;

import f.j.k_2;
import f.j.m_2;

import k.l.b.j_2;

import l.a.a.f_2;

/**
 * Holds an icon list and its item binding; getDataString always returns null.
 */
public final class IconTypeLayout extends ConstraintLayout {
    public k_2<IconDetail> typeList;
    public f_2<IconDetail> typeItemBinding;

    /**
     * Passes a null context to the superclass.
     */
    protected IconTypeLayout() {
        super(null);
    }

    public final m_2<String> getDataString() {
        return null;
    }

    public final f_2<IconDetail> getTypeItemBinding() {
        return typeItemBinding;
    }

    public final k_2<IconDetail> getTypeList() {
        return typeList;
    }

    public final void setTypeItemBinding(f_2<IconDetail> ref) {
        j_2.c(ref, "<set-?>");
        typeItemBinding = ref;
    }

    public final void setTypeList(k_2<IconDetail> ref) {
        j_2.c(ref, "<set-?>");
        typeList = ref;
    }
}
