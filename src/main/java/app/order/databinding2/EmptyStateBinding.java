/*
 * Binds the empty-state layout, which has no variables. The constructor finds the views, tags the
 * root with this binding and marks it dirty, and executeBindings() later just clears that mark.
 * setVariable() accepts every variable id and onFieldChange() never asks for a refresh, so nothing
 * set on it changes the views.
 */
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
     * Maps each view id that has no binding tag to its slot in the array from mapBindings(). Slot
     * 0 is kept for the tagged root layout, so the array has 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_empty, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.text_content, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports true until the constructor's invalidateAll()
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public EmptyStateBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root) {
        this(baseVHComponent, root, ViewDataBinding.mapBindings(baseVHComponent, root, 4, null, sViewsWithIds));
    }

    private EmptyStateBinding(final androidx.databinding.DataBindingComponent baseVHComponent, final View root, final Object[] os) {
        super(baseVHComponent, root, 0, (ConstraintLayout) os[1], (ImageView) os[2], (TextView) os[3]);
        this.rootLayout = ((android.widget.LinearLayout) os[0]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    public boolean onFieldChange(int variableId, Object observable, int index) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        // There is nothing to bind; executeBindings() only clears the flags so hasPendingBindings() reports clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


}
