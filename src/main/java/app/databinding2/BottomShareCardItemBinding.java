/*
 * Binds one share-card entry: an icon, a title and the two layouts around them. The item supplies
 * the icon and the title text. The dialog view model is read only when the entry is tapped, so
 * setting it changes no view. executeBindings applies only the parts whose dirty bits are set. A
 * tap on the share layout reaches onItemClick, which needs both an item and a view model and then
 * dismisses the dialog.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class BottomShareCardItemBinding extends BaseBottomShareCardItemBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Bits: 1 means a new item, 2 a new view model and 4 a full rebind. No mask in executeBindings
     * tests bit 2, because the view model matters only to click handling.
     */
    public long dirtyFlags;

    public final LinearLayout labelLayout;

    public final LinearLayout shareLayout;

    public final View.OnClickListener clickListener;

    public BottomShareCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: 0 the label layout, 1 the share layout, 2 the icon and 3 the
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BottomShareCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots: this binding registers no observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.labelLayout = (LinearLayout) bindings[0];
        this.labelLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[1];
        this.shareLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This binding is the listener's callback, so taps on shareLayout end up in onItemClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so any bit set during this pass is kept
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Item itemItem = this.item;
        int colorColor = 0;
        int colorColor1 = 0;
        String tileStr = null;
        Integer iconValue = null;

        // 5 is 1 and 4 combined: a new item or a full rebind. With a null item the icon and title
        // are bound with null values.
        if ((dirtyFlags & 5 ) != 0 ) {
            if(itemItem != null) {
                tileStr = itemItem.getTitle();
                iconValue = itemItem.getIcon();
            }
        }

        // The colours are used only by the background call under the same mask 4.
        if ((dirtyFlags & 4 ) != 0 ) {
            colorColor = ColorRes.color_E6E6E6;
            colorColor1 = ColorRes.color_FFFFFF;
        }

        if ((dirtyFlags & 5 ) != 0 ) {
            BindingAdapters.setIcon(this.iconView, iconValue);
            TextViewBindingAdapter.setText(this.titleView, tileStr);
        }

        // Fixed styling (rounded icon background, icon size, margins, text size and the click
        // listener) runs only on a full rebind.
        if ((dirtyFlags & 4 ) != 0 ) {
            BindingAdapters.setRoundBackground(this.iconView, 12, 0, 0, 0, 0, 0, colorColor1, 0, colorColor, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.iconView, 112, 112);
            ScreenAdapter.setScaledMarginLeft(this.labelLayout, 32);
            BindingAdapters.setOnClick(this.shareLayout, this.clickListener);
            ScreenAdapter.setScaledMarginTop(this.titleView, 8);
            ScreenAdapter.setScaledTextSize(this.titleView, 22);
        }
    }

    @Override
    public boolean onFieldChange(int type, Object localFieldObject, int field) {
        // No fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void onItemClick(int item, View view) {
        Item itemItem = this.item;
        BottomShareCardDialogVM vmViewModel = this.viewModel;
        boolean itemItemJavaNotNull = (itemItem != null ? true : false);
        boolean vmViewModelJavaNotNull = (vmViewModel != null ? true : false);
        // The action runs only when both the view model and the item are present; if either is
        // null the tap is ignored and the dialog stays open.
        boolean dirtyFlag =  vmViewModelJavaNotNull;
        if (dirtyFlag) {
            dirtyFlag = itemItemJavaNotNull;
        }
        if (dirtyFlag) {
            int itemItemGetType = itemItem.getType();
            if(vmViewModel == null) throw null;
            // Throws if view is null.
            Intrinsics.checkNotNullParameter(view, "view");
            // Types 0, 1 and 4 only repeat null checks on view. Every type, listed or not, then
            // goes on to dismissDialog.
            switch (itemItemGetType) {
                case 0:
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    break;
                case 4:
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    break;
            }
            vmViewModel.dismissDialog();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is not part of this binding's bit layout; 4 is the full-rebind bit, and it selects
            // every block in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case 8 : {
            setItem((com.velvoria.android.common.bean.Item) variable);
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
     * Stores the entry, sets bit 1 so the icon and title are rebound, notifies property 8 and
     * schedules a rebind.
     */
    public void setItem( Item item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which refreshes no view; the new model takes effect at the next tap.
     */
    public void setViewModel( BottomShareCardDialogVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
