/*
 * Binds one entry of a share dialog's grid: it shows the entry's icon and title and, on click,
 * runs the share action chosen by the entry's type, using the dialog view model's share data. Two
 * variables feed it: the item (id 8) and the view model (id 14). Each setter stores its value,
 * sets a dirty bit under the binding's lock and requests a rebind. executeBindings redraws only
 * when the item or layout bit is set. No observable fields are registered, so changes inside an
 * item show only after setItem is called again.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.velvoria.android.common.bean.ShareCard;
import com.velvoria.android.common.bean.ShareDataBean;
import com.velvoria.android.common.bean.ShareItem;
import com.velvoria.android.common.share.ShareDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import h.j.a.e.click.PositionClickListener;
import app.ui.save.SaveToastCallback;
import app.jump.resource.WeChatShare;
import app.ui.callback.IntSinkCallback;
import app.ui.callback.ImageSaveCallback;
import com.velvoria.android.share.ShareLink;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.ui.util.ClipboardUtil;
import app.download.DownloadUtils;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShareItemBinding3 extends ShareItemBinding2 implements PositionClickListener.ItemClickCallback {

    /** Bit 0: item changed, bit 1: viewModel changed, bit 2: static layout setup pending. */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    /**
     * A single listener with source id 1 serves the whole row, and onItemClick does not look at
     * the id.
     */
    public final View.OnClickListener clickListener;
    public final ImageView iconView;
    public final TextView titleView;

    public ShareItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Maps the 4 tagged views of the inflated layout in one pass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The layout's views are mapped once and handed over here.
    private ShareItemBinding3(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The view at index 1 goes to the parent as the divider, and no observable slots are
        // reserved.
        super(bindingComponent, root, 0, (View) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) views[2];
        this.iconView.setTag((Object) null);
        this.titleView = (TextView) views[3];
        this.titleView.setTag((Object) null);
        this.divider.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // This call must come after the listener and views are assigned. It sets only the layout
        // bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both variables are read once into locals, so the whole click uses one pair of values. No
        // action runs without a view model.
        ShareItem item = this.item;
        ShareDialogViewModel viewModel = this.viewModel;
        if ((viewModel != null ? (byte) 1 : (byte) 0) != 0) {
            List<String> list = null;
            Integer type = item.getType();
            // Type 0 shares images, and the title picks the target by substring, checked in order:
            // containing 好友, containing 朋友圈, or neither.
            if (type != null && type.intValue() == 0) {
                String title = item.getTitle();
                boolean isFriend = title != null && StringsKt.contains(title, "好友", false);
                if (isFriend) {
                    Activity activity2 = BindingAdapters.getActivity(view);
                    ShareDataBean shareDataBean = viewModel.shareData;
                    if (shareDataBean != null) {
                        list = shareDataBean.getShareImages();
                    }
                    // A missing data bean or image list becomes an empty list, so shareImages
                    // never receives null.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    WeChatShare.shareImages(activity2, list, true);
                } else {
                    String title2 = item.getTitle();
                    boolean isMoments = title2 != null && StringsKt.contains(title2, "朋友圈", false);
                    if (isMoments) {
                        Activity activity3 = BindingAdapters.getActivity(view);
                        ShareDataBean shareDataBean2 = viewModel.shareData;
                        if (shareDataBean2 == null) {
                            list = null;
                        } else {
                            list = shareDataBean2.getShareImages();
                        }
                        if (list == null) {
                            list = new ArrayList();
                        }
                        // Only the first image is downloaded, and only when the list is non-empty.
                        // An empty list does nothing.
                        if (true ^ list.isEmpty()) {
                            DownloadUtils.Companion.download(DownloadUtils.Companion, activity3, list.get(0), 1, new SaveToastCallback(), null, 16);
                        }
                    } else {
                        Activity activity4 = BindingAdapters.getActivity(view);
                        ShareDataBean shareDataBean3 = viewModel.shareData;
                        if (shareDataBean3 != null) {
                            list = shareDataBean3.getShareImages();
                        }
                        if (list == null) {
                            list = new ArrayList();
                        }
                        // This branch shares images the same way as the 好友 branch, but with the
                        // final flag false.
                        WeChatShare.shareImages(activity4, list, false);
                    }
                }
            } else if (type != null && type.intValue() == 1) {
                // Types 1 and 2 fill the view model's ShareLink from the card, with each missing
                // value becoming an empty string. They differ only in the last argument to
                // shareWeChat, 0 or 1.
                ShareLink shareLink = viewModel.shareLink;
                ShareDataBean shareDataBean4 = viewModel.shareData;
                String url = "";
                ShareCard card4;
                String img;
                if (shareDataBean4 == null || (card4 = shareDataBean4.getCard()) == null || (img = card4.getImg()) == null) {
                    img = "";
                }
                // The ShareLink is changed in place, so each field left over from a previous click
                // is overwritten before sharing.
                shareLink.imageUrl = img;
                ShareLink shareLink2 = viewModel.shareLink;
                ShareDataBean shareDataBean5 = viewModel.shareData;
                ShareCard card3;
                String title;
                if (shareDataBean5 == null || (card3 = shareDataBean5.getCard()) == null || (title = card3.getTitle()) == null) {
                    title = "";
                }
                shareLink2.title = title;
                ShareLink shareLink3 = viewModel.shareLink;
                ShareDataBean shareDataBean6 = viewModel.shareData;
                ShareCard card2;
                String desc;
                if (shareDataBean6 == null || (card2 = shareDataBean6.getCard()) == null || (desc = card2.getDesc()) == null) {
                    desc = "";
                }
                shareLink3.description = desc;
                ShareLink shareLink4 = viewModel.shareLink;
                ShareDataBean shareDataBean7 = viewModel.shareData;
                ShareCard card;
                String shareUrl;
                if (!(shareDataBean7 == null || (card = shareDataBean7.getCard()) == null || (shareUrl = card.getUrl()) == null)) {
                    url = shareUrl;
                }
                shareLink4.url = url;
                WeChatShare.shareWeChat(BindingAdapters.getActivity(view), viewModel.shareLink, 0);
            } else if (type != null && type.intValue() == 2) {
                ShareLink shareLink5 = viewModel.shareLink;
                ShareDataBean shareDataBean8 = viewModel.shareData;
                String url = "";
                ShareCard card6;
                String img2;
                if (shareDataBean8 == null || (card6 = shareDataBean8.getCard()) == null || (img2 = card6.getImg()) == null) {
                    img2 = "";
                }
                shareLink5.imageUrl = img2;
                ShareLink shareLink6 = viewModel.shareLink;
                ShareDataBean shareDataBean9 = viewModel.shareData;
                ShareCard card5;
                String title2;
                if (shareDataBean9 == null || (card5 = shareDataBean9.getCard()) == null || (title2 = card5.getTitle()) == null) {
                    title2 = "";
                }
                shareLink6.title = title2;
                ShareLink shareLink7 = viewModel.shareLink;
                ShareDataBean shareDataBean10 = viewModel.shareData;
                ShareCard card7;
                String desc2;
                if (shareDataBean10 == null || (card7 = shareDataBean10.getCard()) == null || (desc2 = card7.getDesc()) == null) {
                    desc2 = "";
                }
                shareLink7.description = desc2;
                ShareLink shareLink8 = viewModel.shareLink;
                ShareDataBean shareDataBean11 = viewModel.shareData;
                ShareCard card8;
                String shareUrl2;
                if (!(shareDataBean11 == null || (card8 = shareDataBean11.getCard()) == null || (shareUrl2 = card8.getUrl()) == null)) {
                    url = shareUrl2;
                }
                shareLink8.url = url;
                WeChatShare.shareWeChat(BindingAdapters.getActivity(view), viewModel.shareLink, 1);
            } else {
                // Type 3 downloads every share image and type 4 copies the share text. A null type
                // or any other value returns without doing anything.
                if (type == null || type.intValue() != 3) {
                    if (type != null) {
                        if (type.intValue() == 4) {
                            ShareDataBean shareDataBean12 = viewModel.shareData;
                            String shareContent;
                            // Missing data or content copies an empty string, and the fixed
                            // message 已复制 is passed along with the text.
                            ClipboardUtil.INSTANCE.copyText((shareDataBean12 == null || (shareContent = shareDataBean12.getShareContent()) == null) ? "" : shareContent, "已复制");
                            return;
                        }
                        return;
                    }
                    return;
                }
                DownloadUtils.Companion downloader = DownloadUtils.Companion;
                Activity activity5 = BindingAdapters.getActivity(view);
                ShareDataBean shareDataBean13 = viewModel.shareData;
                List<String> shareImages;
                // The whole image list is passed, empty when the data is missing, together with
                // the two callback singletons.
                downloader.download(activity5, (shareDataBean13 == null || (shareImages = shareDataBean13.getShareImages()) == null) ? new ArrayList() : shareImages, 1, IntSinkCallback.INSTANCE, ImageSaveCallback.INSTANCE);
            }
        }
    }

    /**
     * Bit 0 marks the item, and property id 8 is the same id that setVariable maps to it.
     */
    public void setItem(ShareItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 1 marks the view model. executeBindings ignores that bit, and the view model is read
     * only when a click happens.
     */
    public void setViewModel(ShareDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 sets the item and id 14 the view model. Any other id returns false so the caller
        // knows it was not consumed.
        if (8 == variableId) {
            setItem((ShareItem) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((ShareDialogViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here because the constructor reserved zero local fields, so no field
        // change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShareItem item = this.item;
        String icon = null;
        // Mask 5 covers the item bit and the layout bit but not the view-model bit. After
        // setViewModel alone the mask is 2, and 2 & 5 is 0, so the views are left untouched.
        long itemDirty = 5L & dirty;
        String title;
        // A null item leaves both the title and the icon null, which clears the title text and
        // passes null to the image loader.
        if (itemDirty != 0L && item != null) {
            title = item.getTitle();
            icon = item.getIcon();
        } else {
            title = null;
        }
        // The layout bit applies the fixed sizes and attaches the row's click listener. It is set
        // by the initial -1 and by invalidateAll.
        if ((dirty & 4L) != 0L) {
            BindingAdapters.setOnClick(this.rootLayout, this.clickListener);
            ScreenAdapter.setMarginTop(this.rootLayout, 16);
            ScreenAdapter.setWidth(this.rootLayout, 145);
            ScreenAdapter.setSize(this.iconView, 96, 96);
            ScreenAdapter.setMarginTop(this.titleView, 16);
            ScreenAdapter.setTextSize(this.titleView, 24);
            ScreenAdapter.setSize(this.divider, 128, 128);
        }
        if (itemDirty != 0L) {
            BindingAdapters.loadImage(this.iconView, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial -1 before the constructor runs
        // invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten with the layout bit. Mask 5 includes that bit, so the item
            // is also rebound on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
