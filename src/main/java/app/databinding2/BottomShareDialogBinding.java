/*
 * Binds the bottom share dialog layout onto views passed up to ShareDialogBinding: rvShare lists
 * the share entries and tvCancel closes the dialog. The view model kept in the inherited
 * shareDialogVM field provides the observable items and the itemBinder for the list adapter.
 * Setters and list edits set bits in dirtyFlags and request a rebind. executeBindings clears those
 * bits and runs only the blocks they select. A tap on tvCancel reaches onItemClick, which
 * dismisses the dialog when a view model is set.
 */
package app.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.bean.BottomShareBean;
import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class BottomShareDialogBinding extends ShareDialogBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Bits: 1 means the items list changed, 4 a new view model and 8 a full rebind. They are
     * accessed under this binding's monitor.
     */
    public long dirtyFlags;

    public final LinearLayout container;

    /**
     * Has this binding as its callback, so taps on tvCancel reach onItemClick.
     */
    public final View.OnClickListener clickListener;

    public BottomShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three mapped views: 0 the container, 1 the list and 2 the cancel text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BottomShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list and text views go to the superclass constructor, and the 1 reserves one
        // observed field slot for the items list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views.
        this.container.setTag(null);
        this.rvShare.setTag(null);
        this.tvCancel.setTag(null);
        // Lets data binding lookups on the root view find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // Sets the bits to 8 in place of -1, so the first pass runs every block.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit that is set while this pass runs.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BottomShareDialogVM shareDialogVM = this.shareDialogVM;
        int colorColor = 0;
        ObservableArrayList items = null;
        int colorColor1 = 0;
        OnItemBind<Item> itemBinder = null;

        // The colours are needed only by the background call under the same mask.
        if ((dirtyFlags & 8 ) != 0 ) {
            colorColor = ColorRes.color_E6E6E6;
            colorColor1 = ColorRes.color_FFFFFF;
        }

        // 13 combines bits 1, 4 and 8. A new view model gives 4, and 4 & 13 is 4, so the list is
        // rebound; 4 & 8 is 0, so the sizing is not reapplied.
        if ((dirtyFlags & 13 ) != 0 ) {
            if (shareDialogVM != null) {
                items = shareDialogVM.items;
                itemBinder = shareDialogVM.itemBinder;
            }

            // Observes the current list in slot 0, or stops observing when there is no view model.
            updateRegistration(0, items);
        }

        // Scaled sizes, margins, the text size, the click listener and the rounded background are
        // applied only on a full rebind.
        if ((dirtyFlags & 8 ) != 0 ) {
            ScreenAdapter.setScaledWidth(this.container, 750);
            ScreenAdapter.setScaledMarginTop(this.rvShare, 40);
            BindingAdapters.setOnClick(this.tvCancel, this.clickListener);
            ScreenAdapter.setScaledHeight(this.tvCancel, 88);
            ScreenAdapter.setScaledMarginBottom(this.tvCancel, 24);
            ScreenAdapter.setScaledMarginLeft(this.tvCancel, 30);
            ScreenAdapter.setScaledMarginRight(this.tvCancel, 30);
            ScreenAdapter.setScaledMarginTop(this.tvCancel, 40);
            ScreenAdapter.setScaledTextSize(this.tvCancel, 32);
            BindingAdapters.setRoundBackground(this.tvCancel, 8, 0, 0, 0, 0, 0, colorColor1, 0, colorColor, 0, 0, 0, true, 0, 0.0F);
        }

        if ((dirtyFlags & 13 ) != 0 ) {
            // Binder and items stay null when shareDialogVM is null.
            BindingRecyclerViewAdapters.setAdapter(this.rvShare, BindingCollectionAdapters.toItemBinding(itemBinder), items, null, null, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int type, Object localFieldObject, int field) {
        // Slot 0 is the items list; any other slot returns false.
        switch (type) {
        case 0: {
            ObservableArrayList vmItems = (ObservableArrayList) localFieldObject;
            return onChangeVmItems(field);
        }
        }
        return false;
    }

    public final boolean onChangeVmItems(int field) {
        switch (field) {
        // The catch-all field id 0 sets bit 1 and returns true, so the adapter is refreshed.
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final void onItemClick(int item, View view) {
        BottomShareDialogVM shareDialogVM = this.shareDialogVM;
        // With no view model the tap does nothing.
        boolean shareDialogVMJavaNotNull = (shareDialogVM != null ? true : false);
        if (shareDialogVMJavaNotNull) {
            shareDialogVM.dismissDialog();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings has not yet run for the latest changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits with 8, which by itself passes both masks in executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case 8 : {
            BottomShareBean shareBean = (com.velvoria.android.common.bean.BottomShareBean) variable;
            return true;
        }
        case 14 : {
            setViewModel((com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM) variable);
            return true;
        }
        }
        return false;
    }



    /**
     * Stores the model in the inherited shareDialogVM field, which executeBindings and onItemClick
     * both read, then sets bit 4 and notifies property 14.
     */
    public void setViewModel( BottomShareDialogVM viewModel) {
        this.shareDialogVM = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
