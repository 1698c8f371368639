/*
 * Binds one share entry: an Item supplies the icon and title, and a BottomShareDialogVM supplies
 * the URLs or text that a click acts on. Setters mark dirty flags and request a rebind.
 * executeBindings redraws the icon and title when the item changes. On the pass after
 * invalidateAll it also applies the fixed shape, sizes and margins and sets the click listener on
 * llShareMore. A click reaches onItemClick through mCallback, which reads both fields at that
 * moment, runs the action chosen by the item's type and then dismisses the dialog.
 */
package app.databinding2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download.DownloadUtils;
import h.j.a.e.click.PositionClickListener;
import app.ui.save.IgnoreIntAction;
import app.ui.save.SaveSuccessAction;
import app.ui.save.SaveToastListener;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.ui.util.ToastUtil;
import app.jump.resource.WeChatShare;
import app.core.base.wechat.ShareResultListener;
import app.core.base.wechat.WeChatInstallCheck;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ShareItemBindingImpl extends ShareItemBinding implements PositionClickListener.ItemClickCallback {

  // views
  public final android.widget.LinearLayout llShareWeChat;
  /**
   * Receives the click listener on a full pass; the other LinearLayout only gets a scaled margin.
   */
  public final android.widget.LinearLayout llShareMore;
  // listeners
  public final android.view.View.OnClickListener mCallback;

  public ShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots, all taken from binding tags: 0 and 1 are the two LinearLayouts, 2 is the icon
    // and 3 is the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private ShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.ivIcon.setTag(null);
    this.llShareWeChat = (android.widget.LinearLayout) bindings[0];
    this.llShareWeChat.setTag(null);
    this.llShareMore = (android.widget.LinearLayout) bindings[1];
    this.llShareMore.setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 8 carries the Item and id 14 carries the dialog view model; any other id is rejected with
    // false.
    if (8 == variableId) {
      setItem((Item) variable);
    }
    else if (14 == variableId) {
      setShareDialogVM((BottomShareDialogVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(Item Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setShareDialogVM(BottomShareDialogVM ShareDialogVM) {
    this.mShareDialogVM = ShareDialogVM;
    synchronized(this) {
      // Flag 0x2 is not in any executeBindings() mask, so a new view model only matters when a click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, so pending item or view-model flags are dropped. Even so, 0x4
        // alone reaches both the 0x5 and 0x4 branches, which together cover everything
        // executeBindings draws.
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // colorStrokeE6E6E6
    int colorStrokeE6E6E6 = 0;
    // item
    Item item = mItem;
    // colorSolidFFFFFF
    int colorSolidFFFFFF = 0;
    // item.icon
    java.lang.Integer itemIcon = null;
    // item.title
    java.lang.String itemTitle = null;

    // Mask 0x5 means a new item or a full invalidation. For example, setItem gives flags 0x1, so
    // the title and icon are read here, while 0x1 & 0x4 is zero and the fixed styling below is
    // left alone. A null item leaves both values null, and they are still passed to the views.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
        itemTitle = item.getTitle();
        itemIcon = item.getIcon();
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // These are resource ids, not resolved colour values; they are handed to
        // setShapeBackground as they are.
        colorStrokeE6E6E6 = app.mobile.client.common.R.color.color_E6E6E6;
        colorSolidFFFFFF = app.mobile.client.common.R.color.color_FFFFFF;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setIcon(this.ivIcon, itemIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setShapeBackground(this.ivIcon, 12, 0, 0, 0, 0, 0, colorSolidFFFFFF, 0, colorStrokeE6E6E6, 0, 0, 0, true, 0, 0.0F);
      ScreenAdapter.setScaledSize(this.ivIcon, 112, 112);
      ScreenAdapter.setScaledMarginLeft(this.llShareWeChat, 32);
      // Attached only on a full pass, so one listener instance serves every later click.
      BindingAdapters.setClickListener(this.llShareMore, this.mCallback);
      ScreenAdapter.setScaledMarginTop(this.tvTitle, 8);
      ScreenAdapter.setScaledTextSize(this.tvTitle, 22);
    }
  }

  // runs the share action chosen by the item type, then closes the dialog
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // item
    Item item = mItem;
    // shareDialogVM
    BottomShareDialogVM shareDialogVM = mShareDialogVM;
    // shareDialogVM != null
    boolean shareDialogVMJavaLangObjectNull = false;
    // item != null
    boolean itemJavaLangObjectNull = false;

    shareDialogVMJavaLangObjectNull = (shareDialogVM) != (null);
    itemJavaLangObjectNull = (item) != (null);
    // Both values are required. If either is null, the click does nothing, not even dismissing the
    // dialog.
    if ((shareDialogVMJavaLangObjectNull) && (itemJavaLangObjectNull)) {
      int item_type = item.getType();

      if (item_type == 0) {
        // Types 0, 2 and 4 only check that the URL list is non-null, so an empty list is still
        // passed on; type 1 below also needs at least one entry.
        if (shareDialogVM.downImageloadUrls != null) {
          Activity activity = BindingAdapters.getActivity(callbackArg_0);
          ArrayList<String> urls = shareDialogVM.downImageloadUrls;
          Intrinsics.checkNotNull(urls);
          // Types 0 and 4 differ only in the boolean passed to shareImages.
          WeChatShare.shareImages(activity, urls, true);
        }
      } else if (item_type == 1) {
        if (shareDialogVM.downImageloadUrls != null && !shareDialogVM.downImageloadUrls.isEmpty()) {
          Activity activity = BindingAdapters.getActivity(callbackArg_0);
          ArrayList<String> urls = shareDialogVM.downImageloadUrls;
          Intrinsics.checkNotNull(urls);
          // Only the first URL is shared. A null or empty list shares nothing.
          Object firstUrl = urls.get(0);
          // Throws if the first entry of the list is null.
          Intrinsics.checkNotNullExpressionValue(firstUrl, "downImageloadUrls!![0]");
          String imageUrl = (String) firstUrl;
          WeChatInstallCheck.Checker weChat = WeChatInstallCheck.checker;
          // When the check fails, a toast is shown and nothing is downloaded.
          if (!weChat.isWXAppInstalledAndSupported()) {
            ToastUtil.showToast("\u60a8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
          } else {
            // Hands the single URL to DownloadUtils with the value 1 and a new
            // ShareResultListener.
            DownloadUtils.Companion.download(DownloadUtils.Companion, activity, imageUrl, 1, new ShareResultListener(), null, 16);
          }
        }
      } else if (item_type == 2) {
        if (shareDialogVM.downImageloadUrls != null) {
          DownloadUtils.Companion share = DownloadUtils.Companion;
          Activity activity = BindingAdapters.getActivity(callbackArg_0);
          ArrayList<String> urls = shareDialogVM.downImageloadUrls;
          Intrinsics.checkNotNull(urls);
          // Passes the whole list, the value 1 and two shared action instances to the list form of
          // download.
          share.download(activity, urls, 1, IgnoreIntAction.INSTANCE, SaveSuccessAction.INSTANCE);
        }
      } else if (item_type == 3) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one skips this
        // action.
        if (!TextUtils.isEmpty(shareDialogVM.shareContent)) {
          DownloadUtils.Companion share = DownloadUtils.Companion;
          Activity activity = BindingAdapters.getActivity(callbackArg_0);
          String shareContent = shareDialogVM.shareContent;
          Intrinsics.checkNotNull(shareContent);
          // Here the text content, not a URL, is handed to download, with the value 2 and a new
          // SaveToastListener.
          DownloadUtils.Companion.download(share, activity, shareContent, 2, new SaveToastListener(), null, 16);
        }
      } else if (item_type == 4) {
        if (shareDialogVM.downImageloadUrls != null) {
          Activity activity = BindingAdapters.getActivity(callbackArg_0);
          ArrayList<String> urls = shareDialogVM.downImageloadUrls;
          Intrinsics.checkNotNull(urls);
          WeChatShare.shareImages(activity, urls, false);
        }
      }
      // Runs after every type, including unknown types and branches that skipped their action
      // because data was missing.
      shareDialogVM.dismissDialog();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): shareDialogVM
      flag 2 (0x4L): null
    flag mapping end*/
}
