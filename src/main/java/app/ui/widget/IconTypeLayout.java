/*
 * ConstraintLayout that holds an observable list of IconDetail entries and the OnItemBind
 * describing how each one is bound. Both fields stay null until their setters run, so the getters
 * can return null before that.
 */
package app.ui.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvoria.android.entity.common.IconDetail;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class IconTypeLayout extends ConstraintLayout {
    public ObservableArrayList<IconDetail> typeList;
    public OnItemBind<IconDetail> typeItemBinding;

    protected IconTypeLayout() {
        super(null);
    }

    public final ObservableField<String> getDataString() {
        return null;
    }

    public final OnItemBind<IconDetail> getTypeItemBinding() {
        return typeItemBinding;
    }

    public final ObservableArrayList<IconDetail> getTypeList() {
        return typeList;
    }

    /**
     * A null argument throws; the field keeps its previous value.
     */
    public final void setTypeItemBinding(OnItemBind<IconDetail> ref) {
        Intrinsics.checkNotNullParameter(ref, "<set-?>");
        typeItemBinding = ref;
    }

    /**
     * Stores the given list itself, so later changes to it are seen through getTypeList.
     */
    public final void setTypeList(ObservableArrayList<IconDetail> ref) {
        Intrinsics.checkNotNullParameter(ref, "<set-?>");
        typeList = ref;
    }
}
