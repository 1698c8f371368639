/*
 * Binds the share dialog: it applies fixed scaled sizes, margins and padding to the image, text,
 * list and root once, and feeds the view model's item binder and shareItems list to the
 * RecyclerView adapter. setViewModel and changes to the observed shareItems list set dirty bits
 * and request a rebind. executeBindings() reads and clears them and redoes the adapter call
 * whenever any bit is set. The list is re-registered in slot 0 on each pass, so replacing the view
 * model moves the listener to the new list.
 */
package app.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.bean.ShareItem;
import com.velvoria.android.common.share.ShareDialogViewModel;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

/**
 * Implementation of {@link ShareDialogBinding2} that binds the share dialog layout.
 * <p>
 * The share items of the {@link ShareDialogViewModel} are shown in the {@link RecyclerView}.
 */
public class ShareDialogBindingImpl extends ShareDialogBinding2 {

    /**
     * Dirty bits: 0x1 shareItems changed, 0x2 view model, 0x4 full rebind. Starting at −1 keeps
     * hasPendingBindings() true until invalidateAll() narrows the flags.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four views come back in layout order: 0 root, 1 text, 2 image, 3 list. The casts in
        // the private constructor rely on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model's shareItems list.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.list.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings(), so a full rebind redoes the sizes
                // and the adapter.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted. Other ids return false, and a wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setViewModel((ShareDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ShareDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShareItems(int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareDialogViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<ShareItem> viewModelItemBinder = null;
        androidx.databinding.ObservableArrayList viewModelShareItems = null;

        // Every bit is in mask 0x7, so any change re-reads itemBinder and shareItems. With no view
        // model, both stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinder
                viewModelItemBinder = viewModel.itemBinder;
                // read viewModel.shareItems
                viewModelShareItems = viewModel.shareItems;
            }
            // Slot 0 follows the current shareItems, so changes to that list reach onFieldChange
            // with localFieldId 0.
            updateRegistration(0, viewModelShareItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ScreenAdapter.setScaledMarginRight(this.image, 24);
            ScreenAdapter.setScaledSize(this.image, 88, 88);
            ScreenAdapter.setScaledPaddingBottom(this.mboundView0, 40);
            ScreenAdapter.setScaledMarginTop(this.text, 24);
            ScreenAdapter.setScaledTextSize(this.text, 32);
            ScreenAdapter.setScaledMarginHorizontal(this.list, 12);
            ScreenAdapter.setScaledMarginTop(this.list, 60);
                BindingAdapters.setListEnabled(this.list, Boolean.valueOf(false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs for a list change, a new view model or a full rebind, always with the
                // binder and list read in this pass. The trailing nulls leave the remaining
                // adapter arguments unset.
                BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinder), viewModelShareItems, null, null, null, null);
        }
    }
}
