/*
 * Binds the web page layout. mapBindings gathers the root LinearLayout, the included action bar
 * binding and the web view into a three-slot array, and the private constructor hands these to
 * DsWebBaseBinding by index. Only the action bar is driven here: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. The one observed
 * slot marks this binding dirty when the action bar changes as a whole.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.LayoutRes;
import app.databinding.ViewIds;
import app.databinding4.CardHeaderBinding;
import com.velvoria.android.common.view.web.WebViewViewModel;
import wendu.dsbridge.DWebView;

public class DsWebPageBinding extends DsWebBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0, the root, includes layout_action_bar into slot 1; the size 3 matches the slot
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_action_bar"},
                new int[]{1},
                new int[]{LayoutRes.layout_action_bar});
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view has an id but no expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(ViewIds.web_view, 2);
    }

    @NonNull
    public final LinearLayout container;

    public DsWebPageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private DsWebPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the included binding and slot 2 the web view; localFieldCount 1 matches the
        // single case in onFieldChange.
        super(component, root, 1, (CardHeaderBinding) bindings[1], (DWebView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag used to find this view during mapBindings.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; the action bar is invalidated too, so both rebind
            // together.
            mDirtyFlags = 0x4L;
        }
        this.layoutActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar counts as pending for this binding as well.
        if (this.layoutActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable id 14 is vm; it is accepted but not bound by this layout
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            WebViewViewModel vm = (WebViewViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionBar(fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeLayoutActionBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 only keeps this binding marked pending until the next pass runs the
                // included bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this binding's own views reads dirtyFlags; the pass only runs the included
        // action bar's pending bindings.
        executeBindingsOn(layoutActionBar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutActionBar
        flag 2 (0x4L): null
    flag mapping end*/
}
