/*
 * Binds a footer layout whose only view is the root LinearLayout. It has no observable fields and
 * no expressions, so its binding pass only clears the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.ibase.bean.Footer;

public class FooterBinding extends ViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the single view is the root, which needs no include or id map.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout container;

    public FooterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // One slot, which holds the root container.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private FooterBinding(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is registered for change tracking, so onFieldChange has
        // no cases.
        super(component, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 5 is footer; it is accepted but not bound by this layout
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            Footer footer = (Footer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags is all this pass does; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
