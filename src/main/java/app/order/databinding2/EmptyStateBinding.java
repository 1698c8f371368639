package app.order.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.client.android.order.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {
    /**
     * Maps view ids to the slots in os; slot 0 is the untagged root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_empty, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.text_content, 3);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public EmptyStateBinding(final f.j.f_2 baseVHComponent, final View root) {
        // Four slots: the root plus the three id-mapped views.
        this(baseVHComponent, root, ViewDataBinding.a(baseVHComponent, root, 4, null, sViewsWithIds));
    }

    private EmptyStateBinding(final f.j.f_2 baseVHComponent, final View root, final Object[] os) {
        super(baseVHComponent, root, 0, (ConstraintLayout) os[1], (ImageView) os[2], (TextView) os[3]);
        this.rootLayout = ((android.widget.LinearLayout) os[0]);
        this.rootLayout.setTag(null);
        root.setTag(f.j.t.a.dataBinding, this);
        this.j();
    }


    @Override
    public boolean a(int variableId, Object variable) {
        // Returns true for any id, so any variable is reported as accepted even though none is
        // stored.
        return true;
    }


    @Override
    public boolean a(int variableId, Object observable, int index) {
        return false;
    }


    @Override
    public boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        k();
    }


    @Override
    public void f() {
        // There is nothing to bind; f() only clears the flags so i() reports clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


}
