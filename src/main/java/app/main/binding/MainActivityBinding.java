/*
 * Binds a layout that holds a tab layout and a no-scroll view pager under a LinearLayout root.
 * viewIdMap tells mapBindings which array slots get the two views found by id. The constructor
 * hands those views to MainTabBinding and keeps the root itself. Variable id 14 is accepted but
 * not kept, and executeBindings only clears the dirty flags.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velvoria.android.R;
import com.velvoria.android.common.view.NoScrollViewPager;
import com.velvoria.android.ui.MainViewModel;

public class MainActivityBinding extends MainTabBinding {
    /**
     * Slots are 0 for the root, 1 for viewPager and 2 for tab_layout, so mapBindings needs an
     * array of 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.tab_layout, 2);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the tab argument and slot 1 to the pager, matching viewIdMap.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (NoScrollViewPager) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; hasPendingBindings only tests for non-zero, so this marks the
                // binding pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 returns true and every other id returns false. The cast throws ClassCastException
        // for an object that is not a MainViewModel, while null passes.
        if (14 == variableId) {
            MainViewModel viewModel = (MainViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
