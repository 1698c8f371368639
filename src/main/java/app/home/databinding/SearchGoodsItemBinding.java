/*
 * Binds one search-result goods row: it copies a goods item's texts and image URLs into the row's
 * views, applies fixed sizes, margins and backgrounds, moves the row's outer margins by a checked
 * flag, and passes row clicks to the view model. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits and updates
 * only the view groups whose bits are set. Bit 1 is the goods item, 2 the flag, 4 the view model
 * and 8 a full invalidation.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.velvoria.android.entity.common.CouponTagBean;
import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.SearchAllResultVM;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public class SearchGoodsItemBinding extends AbstractSearchGoodsItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Row click listener built with id 1; clicks on the root view arrive in onItemClick.
     */
    public final View.OnClickListener mCallback10;
    public final ConstraintLayout mboundView0;
    /**
     * Pending-change bits. The setters and executeBindings change them inside synchronized blocks,
     * so a bit set on one thread is not lost while another thread reads and clears them.
     */
    public long mDirtyFlags;

    public SearchGoodsItemBinding(DataBindingComponent binding, View root) {
        // mapBindings collects the row layout's 12 views into an array in the order the private
        // constructor expects, with index 0 as the root.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 12, null, null));
    }

    private SearchGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[11]);
        // All bits start set, but invalidateAll at the end replaces them with bit 8 alone. Because
        // masks 9 and 10 both contain bit 8, the first pass still runs the static, item and flag
        // groups.
        this.mDirtyFlags = -1L;
        // The bound views' tags are cleared and the root is then tagged with this binding, so the
        // data-binding library can find this binding from the root view.
        this.earnView.setTag((Object) null);
        this.thumbnailView.setTag((Object) null);
        this.buyerImageView.setTag((Object) null);
        this.buyerImageView1.setTag((Object) null);
        this.buyerImageView2.setTag((Object) null);
        this.tagLayout.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.discountPriceView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.salesTipView.setTag((Object) null);
        this.shopNameView.setTag((Object) null);
        this.couponView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback10 = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step. A setter called during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoodsBean item = this.mItem;
        Boolean flag = this.mFlag;
        String couponPrice = null;
        String salesText = null;
        // Mask 9 is bit 1 (item) or bit 8 (invalidate), so item-derived values are recomputed for
        // either one.
        long itemDirty = 9L & dirtyFlags;
        String buyerImg1;
        String buyerImg0;
        String buyerImg2;
        String goodsName;
        String goodsDiscountPrice;
        String goodsThumbnailUrl;
        String couponText;
        ArrayList<CouponTagBean> tagResult;
        String shopName;
        if (itemDirty != 0L) {
            String salesTip;
            // A null item leaves every derived value null, and that null is handed to each view
            // setter below.
            if (item != null) {
                goodsDiscountPrice = item.getGoodsDiscountPrice();
                shopName = item.getShopName();
                tagResult = item.getTagResult();
                buyerImg1 = item.getBuyerImg(1);
                couponPrice = item.getCouponPrice();
                buyerImg0 = item.getBuyerImg(0);
                buyerImg2 = item.getBuyerImg(2);
                goodsName = item.getGoodsName();
                salesTip = item.getSalesTip();
                goodsThumbnailUrl = item.getGoodsThumbnailUrl();
            } else {
                salesTip = null;
                goodsThumbnailUrl = null;
                buyerImg1 = null;
                buyerImg0 = null;
                goodsDiscountPrice = null;
                buyerImg2 = null;
                goodsName = null;
                shopName = null;
                tagResult = null;
            }
            boolean noCoupon;
            // a missing or non-positive coupon price counts as no coupon
            try {
                noCoupon = Double.parseDouble(couponPrice) <= 0.0D;
            } catch (Exception e) {
                e.printStackTrace();
                noCoupon = true;
            }
            String salesPrefix = "" + salesTip;
            if (itemDirty != 0L) {
                dirtyFlags |= noCoupon ? 32L : 16L;
            }
            couponText = noCoupon ? "" : "";
            salesText = salesPrefix + "";
        } else {
            shopName = null;
            couponText = null;
            tagResult = null;
            buyerImg1 = null;
            buyerImg0 = null;
            goodsThumbnailUrl = null;
            goodsDiscountPrice = null;
            buyerImg2 = null;
            goodsName = null;
        }

        int colorD31F1F;
        int colorWhite;
        int colorE6e6e6;
        // The colour ids are read only on bit 8, the same condition as the static-style block that
        // uses them; otherwise they stay 0 and go unused.
        if ((8L & dirtyFlags) != 0L) {
            colorD31F1F = ColorRes.color_D31F1F;
            colorWhite = ColorRes.color_white;
            colorE6e6e6 = ColorRes.color_e6e6e6;
        } else {
            colorD31F1F = 0;
            colorWhite = 0;
            colorE6e6e6 = 0;
        }

        // Mask 10 is bit 2 (flag) or bit 8. For example, setChecked(true) sets bit 2 alone: this
        // block gives marginTop 16 and marginBottom 0, the margin block below applies them, and
        // the item block (mask 9) is skipped.
        long flagDirty = 10L & dirtyFlags;
        int marginBottom;
        int marginTop;
        if (flagDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag gives marginTop 0 and
            // marginBottom 16.
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if (flagDirty != 0L) {
                long marginBits;
                if (flagValue) {
                    dirtyFlags |= 128L;
                    marginBits = 512L;
                } else {
                    dirtyFlags |= 64L;
                    marginBits = 256L;
                }

                dirtyFlags |= marginBits;
            }
            marginBottom = flagValue ? 0 : 16;
            marginTop = flagValue ? 16 : 0;
        } else {
            marginTop = 0;
            marginBottom = 0;
        }

        // Fixed sizes, margins, text sizes, backgrounds and the click listener, in ScreenAdapter's
        // scaled units. None of them depends on a variable, so they are applied only on a full
        // invalidation.
        if ((8L & dirtyFlags) != 0L) {
            ScreenAdapter.setScaledMarginRight(this.earnView, 14);
            ScreenAdapter.setScaledMarginTop(this.earnView, 10);
            ScreenAdapter.setScaledPaddingLeft(this.earnView, 20);
            ScreenAdapter.setScaledTextSize(this.earnView, 24);
            BindingAdapters.setBackgroundStyle(this.earnView, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, colorD31F1F, 0.5F);
            ScreenAdapter.setScaledSize(this.earnView, 132, 60);
            ScreenAdapter.setScaledSize(this.thumbnailView, 280, 280);
            ScreenAdapter.setScaledMarginRight(this.buyerImageView, 24);
            ScreenAdapter.setScaledSize(this.buyerImageView, 32, 32);
            ScreenAdapter.setScaledMarginLeft(this.buyerImageView1, 28);
            ScreenAdapter.setScaledSize(this.buyerImageView1, 32, 32);
            ScreenAdapter.setScaledMarginRight(this.buyerImageView2, 16);
            ScreenAdapter.setScaledSize(this.buyerImageView2, 32, 32);
            ScreenAdapter.setScaledHeight(this.tagLayout, 32);
            ScreenAdapter.setScaledMarginTop(this.tagLayout, 16);
            BindingAdapters.setClickListener(this.mboundView0, this.mCallback10);
            ScreenAdapter.setScaledMarginLeft(this.mboundView0, 24);
            BindingAdapters.setBackgroundStyle(this.mboundView0, 8, 0, 0, 0, 0, 0, colorWhite, 0, colorE6e6e6, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.mboundView0, 702, 280);
            ScreenAdapter.setScaledTextSize(this.discountPriceView, 34);
            ScreenAdapter.setScaledMarginLeft(this.nameView, 16);
            ScreenAdapter.setScaledMarginRight(this.nameView, 16);
            ScreenAdapter.setScaledMarginTop(this.nameView, 16);
            ScreenAdapter.setScaledTextSize(this.nameView, 26);
            ScreenAdapter.setScaledMarginTop(this.salesTipView, 16);
            ScreenAdapter.setScaledTextSize(this.salesTipView, 20);
            ScreenAdapter.setScaledMarginTop(this.shopNameView, 16);
            ScreenAdapter.setScaledTextSize(this.shopNameView, 22);
            ScreenAdapter.setScaledMarginBottom(this.couponView, 3);
            ScreenAdapter.setScaledTextSize(this.couponView, 22);
        }

        // Item group: images, tags and texts from the values derived above; runs on bit 1 or 8.
        if ((9L & dirtyFlags) != 0L) {
            BindingAdapters.loadRoundedImage(this.thumbnailView, goodsThumbnailUrl, 16, 3);
            BindingAdapters.loadCircleImage(this.buyerImageView, buyerImg0, 1);
            BindingAdapters.loadCircleImage(this.buyerImageView1, buyerImg1, 1);
            BindingAdapters.loadCircleImage(this.buyerImageView2, buyerImg2, 1);
            BindingAdapters.setTags(this.tagLayout, tagResult);
            TextViewBindingAdapter.setText(this.discountPriceView, goodsDiscountPrice);
            TextViewBindingAdapter.setText(this.nameView, goodsName);
            TextViewBindingAdapter.setText(this.salesTipView, salesText);
            TextViewBindingAdapter.setText(this.shopNameView, shopName);
            TextViewBindingAdapter.setText(this.couponView, couponText);
        }

        // Only the root's top and bottom margins depend on the flag; its left margin and its size
        // come from the static block.
        if ((10L & dirtyFlags) != 0L) {
            ScreenAdapter.setScaledMarginTop(this.mboundView0, marginTop);
            ScreenAdapter.setScaledMarginBottom(this.mboundView0, marginBottom);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        GoodsBean item = this.mItem;
        SearchAllResultVM viewModel = this.mViewModel;
        boolean viewModelNotNull = false;
        if ((viewModel != null)) {
            viewModelNotNull = true;
        }

        if (viewModelNotNull) {
            viewModel.onGoodsClick(view, item);
        }
    }

    /**
     * Stores the flag, sets bit 2, notifies property 7 and schedules a rebind; the margins change
     * on the next executeBindings, not here.
     */
    public void setChecked(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 7 and 14 go to the goods item, flag and view model setters. Any other id returns
        // false so the caller knows it was not handled, and a value of the wrong type throws
        // ClassCastException.
        boolean handled = false;
        if (8 == variableId) {
            this.setGoodsBean((GoodsBean) variable);
            handled = true;
        } else if (7 == variableId) {
            this.setChecked((Boolean) variable);
            handled = true;
        } else if (14 == variableId) {
            this.setViewModel((SearchAllResultVM) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Bit 1 selects the item group; property id 8 matches the id setVariable routes here.
     */
    public void setGoodsBean(GoodsBean item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 4 is tested by none of the masks in executeBindings. The view model is only read at
     * click time in onItemClick.
     */
    public void setViewModel(SearchAllResultVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
}
