/*
 * Binds one entry of the share dialog that has local actions: the icon and title come from the
 * item, and a tap on the share layout runs an action chosen by the item's type. Types 0 and 1 pass
 * the view model's share link to the share helper with scene 0 or 1. Type 5 copies the link's
 * title and url to the clipboard, and type 6 downloads the view model's big image. When both the
 * item and the view model are present, the dialog is dismissed after the action. The dirty bits
 * choose which views executeBindings refreshes.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardWithLocalDialogVM;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.jump.resource.WeChatShare;
import app.ui.save.SaveToastCallback;
import com.velvoria.android.share.ShareLink;
import app.core.BindingAdapters;
import app.ui.util.ClipboardUtil;
import app.download.DownloadUtils;
import app.layout.ScreenAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class BottomShareCardWithLocalItemBinding extends BaseBottomShareCardWithLocalItemBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Bits: 1 means a new item, 2 a new view model and 4 a full rebind. Bit 2 changes no view,
     * because the model is read only on a tap.
     */
    public long dirtyFlags;

    public final LinearLayout labelLayout;

    public final LinearLayout shareLayout;

    /**
     * Has this binding as its callback, so taps on shareLayout reach onItemClick.
     */
    public final View.OnClickListener clickListener;

    public BottomShareCardWithLocalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four mapped views: 0 the label layout, 1 the share layout, 2 the icon and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BottomShareCardWithLocalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots, since nothing here is an observable field.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.labelLayout = (LinearLayout) bindings[0];
        this.labelLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[1];
        this.shareLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Resets the bits to 4, the full-rebind bit, so the first pass applies both the item
        // content and the fixed styling.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so concurrent setters are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Item itemItem = this.item;
        int colorColor = 0;
        int colorColor1 = 0;
        String tileStr = null;
        Integer iconValue = null;

        // 5 is 1 and 4 combined. For example, setItem gives 1, and 1 & 5 is 1, so the icon and
        // title are rebound while 1 & 4 is 0 skips the styling.
        if ((dirtyFlags & 5 ) != 0 ) {
            if(itemItem != null) {
                tileStr = itemItem.getTitle();
                iconValue = itemItem.getIcon();
            }
        }

        // The colours are read only by the background call under the same mask.
        if ((dirtyFlags & 4 ) != 0 ) {
            colorColor = ColorRes.color_E6E6E6;
            colorColor1 = ColorRes.color_FFFFFF;
        }

        if ((dirtyFlags & 5 ) != 0 ) {
            BindingAdapters.setIcon(this.iconView, iconValue);
            TextViewBindingAdapter.setText(this.titleView, tileStr);
        }

        // Fixed icon background, sizes, margins, text size and the click listener are applied only
        // on a full rebind.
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
        // No fields are observed, so there is nothing to handle.
        return false;
    }

    @Override
    public final void onItemClick(int item, View view) {
        Item itemItem = this.item;
        BottomShareCardWithLocalDialogVM vmViewModel = this.viewModel;
        boolean itemItemJavaNotNull = (itemItem != null ? true : false);
        boolean vmViewModelJavaNotNull = (vmViewModel != null ? true : false);
        // The action needs both the view model and the item; if either is null, nothing happens
        // and the dialog stays open.
        boolean dirtyFlag =  vmViewModelJavaNotNull;
        if (dirtyFlag) {
            dirtyFlag = itemItemJavaNotNull;
        }
        if (dirtyFlag) {
            int itemItemGetType = itemItem.getType();
            if(vmViewModel == null) throw null;
            // Throws if view is null.
            Intrinsics.checkNotNullParameter(view, "view");
            // Type 4 and any type without a case run no action and go straight to dismissal.
            switch (itemItemGetType) {
                case 0: {
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    // Finds the hosting Activity from the tapped view for the share helper.
                    Activity activity = BindingAdapters.getActivity(view);
                    ShareLink shareLink = vmViewModel.wxShareBean;
                    // With no share link nothing is shared, but the dialog is still dismissed
                    // after the switch.
                    if (shareLink != null) {
                        WeChatShare.shareWeChat(activity, shareLink, 0);
                    }
                    break;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    Activity activity = BindingAdapters.getActivity(view);
                    // Same as type 0 except that the share helper receives scene 1.
                    ShareLink shareLink = vmViewModel.wxShareBean;
                    if (shareLink != null) {
                        WeChatShare.shareWeChat(activity, shareLink, 1);
                    }
                    break;
                }
                case 4: {
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    break;
                }
                case 5: {
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    // copies the title and the url, one per line
                    StringBuilder builder = new StringBuilder();
                    ShareLink titleLink = vmViewModel.wxShareBean;
                    // Example: title "Sale" and url "u" produce the text "Sale\nu" for copyText.
                    builder.append(titleLink == null ? null : titleLink.title).append('\n');
                    ShareLink urlLink = vmViewModel.wxShareBean;
                    ClipboardUtil.INSTANCE.copyText(builder.append(urlLink != null ? urlLink.url : null).toString(), "链接已复制");
                    break;
                }
                case 6: {
                    Intrinsics.checkNotNullParameter(view, "item");
                    Intrinsics.checkNotNullParameter(view, "item");
                    // The download runs only for a non-empty bigImageUrl; an empty string skips
                    // straight to dismissal.
                    if((vmViewModel.bigImageUrl.length() == 0 ? true:false) == false) {
                        // Kotlin default-argument call: mask 16 leaves the last argument at its default
                        DownloadUtils.Companion.download(DownloadUtils.Companion, BindingAdapters.getActivity(view), vmViewModel.bigImageUrl, 1, new SaveToastCallback(), null, 16);
                    }
                }
            }
            // Reached after every type, so any tap with both the item and the model present closes
            // the dialog.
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
            // Overwrites the bits with 4, which passes both the 4 and the 5 masks.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is the entry and 14 the view model; any other id returns false.
        switch(variableId) {
        case 8 : {
            setItem((com.velvoria.android.common.bean.Item) variable);
            return true;
        }
        case 14 : {
            setViewModel((com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardWithLocalDialogVM) variable);
            return true;
        }
        }
        return false;
    }



    /**
     * Stores the entry, sets bit 1 so the icon and title are refreshed, notifies property 8 and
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
     * Sets bit 2 only, so no view changes; the new model is used by the next onItemClick.
     */
    public void setViewModel( BottomShareCardWithLocalDialogVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
