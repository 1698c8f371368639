/*
 * Binds the share-card dialog layout: a root container, a list of share entries and a title view
 * that serves as the close target. The view model's items list and itemBinder feed the list
 * adapter, and the binding observes that list so edits trigger a refresh. Setters and list changes
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and reapplies only the blocks they select. Tapping the title reaches onItemClick, which
 * dismisses the dialog through the view model.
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
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class BottomShareCardBinding extends BaseBottomShareCardBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Pending-change bits, guarded by this binding's monitor: 1 means the items list changed, 4
     * means a new view model, and 8 means a full rebind requested by invalidateAll.
     */
    public long dirtyFlags;

    public final LinearLayout container;

    /**
     * Created once with this binding as its callback, so taps on the title view reach onItemClick.
     */
    public final View.OnClickListener clickListener;

    public BottomShareCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 tagged views into an array: index 0 is the
        // container, 1 the list and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BottomShareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives ViewDataBinding one observed field slot, which executeBindings uses for the
        // items list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root view so data binding lookups from the root can find
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // Replaces the -1 set above with 8, so the first pass applies the fixed sizing as well as
        // the list.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so any bit another thread sets during
        // this pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BottomShareCardDialogVM vmViewModel = this.viewModel;
        int colorColor = 0;
        ObservableArrayList items = null;
        int colorColor1 = 0;
        OnItemBind<Item> itemBinder = null;

        if ((dirtyFlags & 8 ) != 0 ) {
            colorColor = ColorRes.color_E6E6E6;
            colorColor1 = ColorRes.color_FFFFFF;
        }

        // 13 is 1, 4 and 8 combined: a list change, a new view model or a full rebind. For
        // example, setViewModel alone leaves 4; 4 & 13 is 4, so the adapter is refreshed, while 4
        // & 8 is 0, so the sizing block is skipped.
        if ((dirtyFlags & 13 ) != 0 ) {
            if (vmViewModel != null) {
                items = vmViewModel.items;
                itemBinder = vmViewModel.itemBinder;
            }

            // Moves the list listener to the current items, or to none when there is no view
            // model, so later list edits arrive at onFieldChange in slot 0.
            updateRegistration(0, items);
        }

        // Fixed sizes, margins and text size go through ScreenAdapter's scaled setters; they are
        // applied once per full rebind, together with the click listener and the rounded
        // background.
        if ((dirtyFlags & 8 ) != 0 ) {
            ScreenAdapter.setScaledWidth(this.container, 750);
            ScreenAdapter.setScaledMarginTop(this.recyclerView, 40);
            BindingAdapters.setOnClick(this.titleView, this.clickListener);
            ScreenAdapter.setScaledHeight(this.titleView, 88);
            ScreenAdapter.setScaledMarginBottom(this.titleView, 24);
            ScreenAdapter.setScaledMarginLeft(this.titleView, 30);
            ScreenAdapter.setScaledMarginRight(this.titleView, 30);
            ScreenAdapter.setScaledMarginTop(this.titleView, 40);
            ScreenAdapter.setScaledTextSize(this.titleView, 32);
            BindingAdapters.setRoundBackground(this.titleView, 8, 0, 0, 0, 0, 0, colorColor1, 0, colorColor, 0, 0, 0, true, 0, 0.0F);
        }

        if ((dirtyFlags & 13 ) != 0 ) {
            // Rebinds the list with the current binder and items; both stay null when no view
            // model is set.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinder), items, null, null, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int type, Object localFieldObject, int field) {
        // Slot 0 is the items list registered in executeBindings; any other slot returns false.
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
        // Field 0 is data binding's catch-all change id. It sets bit 1 and returns true, so the
        // framework schedules a rebind of the list.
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
        BottomShareCardDialogVM vmViewModel = this.viewModel;
        // With no view model the tap does nothing, and the dialog stays open.
        boolean vmViewModelJavaNotNull = (vmViewModel != null ? true : false);
        if (vmViewModelJavaNotNull) {
            vmViewModel.dismissDialog();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 8 set at construction, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than ORing it in, which drops earlier bits; this loses
            // nothing, because 8 alone passes both the 8 and the 13 masks in executeBindings.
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
            setViewModel((com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM) variable);
            return true;
        }
        }
        return false;
    }



    /**
     * Stores the model, sets bit 4 so the list is rebound from its items and binder, notifies
     * listeners of property 14 and schedules executeBindings.
     */
    public void setViewModel( BottomShareCardDialogVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
