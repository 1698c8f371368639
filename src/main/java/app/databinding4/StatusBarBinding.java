/*
 * Binding for a layout with a status bar view and a content view inside a root ConstraintLayout.
 * It maps three slots, two of them by view id, and registers itself on the root. It accepts String
 * variables with ids 1, 6 and 14 but binds nothing to the views, so executeBindings only clears
 * the dirty flags that invalidateAll sets to 0x8.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.core.ViewIds;

public class StatusBarBinding extends RootLayoutBinding {

    /**
     * Maps ViewIds.ll_status_bar to slot 1 and ViewIds.content1 to slot 2; slot 0 is the tagged
     * root layout.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.ll_status_bar, 1);
        viewIndexes.put(ViewIds.content1, 2);
    }

    public long dirtyFlags = -1L;

    public StatusBarBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private StatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the content view, slot 1 as the status bar view and slot 0 as
        // rootLayout.
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (View) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            case 6:
            case 1:
            case 14: {
                // Accepted variables are String-typed and not bound to any view
                String value = (String) variable;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, which makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
