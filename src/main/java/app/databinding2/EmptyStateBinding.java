/*
 * Binds an empty-state view: the view model's icon and message observables drive the icon
 * ImageView and the message TextView. setViewModel, or a change in either observable, sets a dirty
 * bit and requests a rebind. executeBindings then reads the bits, re-registers only the
 * observables whose bits are set, and pushes their current values to the views. The icon uses
 * local slot 0 and the message uses slot 1, and onFieldChange maps those slots back to their bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.BindingAdapters;
import app.databinding.ViewIds;
import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.ibase.bean.Empty;

public class EmptyStateBinding extends ListStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The retry button is found by id and stored in slot 3.
        sViewsWithIds.put(ViewIds.button_retry, 3);
    }

    public EmptyStateBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are 0 container, 1 icon, 2 message and 3 retry button; localFieldCount 2 covers
        // the icon and message observables.
        super(component, root, 2, (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit, and every mask tested in executeBindings includes
            // it, so all views are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 3 is data (accepted but not bound), 14 is vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            Empty data = (Empty) variable;
        } else if (14 == variableId) {
            setViewModel((CommonListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommonListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 marks a new view model; it is in both the 0x19 and 0x1a masks, so both
            // observables are read again and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIcon(fieldId);
            case 1:
                return onChangeViewModelText(fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeViewModelIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the icon, but for slot 1 and bit 0x2.
     */
    public final boolean onChangeViewModelText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next one.
            mDirtyFlags = 0;
        }
        Integer viewModelIconGet = null;
        String viewModelTextGet = null;
        CommonListViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelIcon = null;
        ObservableField<String> viewModelText = null;

        // 0x1b is the union of all four bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.icon
                        viewModelIcon = viewModel.emptyIcon;
                    }
                    // This runs even when viewModelIcon is null, which drops any earlier listener
                    // on slot 0.
                    updateRegistration(0, viewModelIcon);


                if (viewModelIcon != null) {
                    // read ViewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.text
                        viewModelText = viewModel.getEmptyMessage();
                    }
                    updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read ViewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
        }
        // For example, a message change sets only 0x2, so this 0x19 test fails and the icon is
        // left alone while 0x1a updates the message.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setIcon(this.icon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or message field leaves viewModelTextGet null, and that null is
            // passed to setText as is.
            TextViewBindingAdapter.setText(this.message, viewModelTextGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x10
     * before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.icon
        flag 1 (0x2L): ViewModel.text
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
