/*
 * Binds one goods row. The setters store goods, selected or vm, set a dirty bit and request a
 * rebind; executeBindings later reads and clears those bits under the object lock to decide which
 * views to refresh. Goods data fills the thumbnail, three buyer images, the tag container and six
 * text views, and selected moves the row's top and bottom margins. The first pass after
 * construction also sizes the views, draws the background and attaches the click listener, and a
 * click forwards the current goods to vm.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;

import com.velvoria.android.entity.common.CouponTagBean;
import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.HomeAndSearchCommonVM;

import java.util.ArrayList;

public class GoodsItemBinding extends GoodsItemBaseBinding implements ItemClickListener.ItemClickCallback {

    // dirty bits: 0x1 goods, 0x2 selected, 0x4 vm, 0x8 initial layout
    public long mDirtyFlags = -1L;
    /**
     * Views with no field in the base class: mboundView0 is slot 0, the row root; mboundView11 and
     * mboundView12 are slots 11 and 12, and mboundView12 shows the all-money text.
     */
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView11;
    public final AppCompatTextView mboundView12;
    /**
     * The only click handler, built with this binding as callback and id 1; it is attached to the
     * root during the initial pass.
     */
    public final View.OnClickListener mCallback1;

    public GoodsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns 14 slots (0 to 13); the private
        // constructor then casts each slot by index, so slot order must match the layout's bound
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private GoodsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order: 1 thumbnail, 5 to 7 buyer images, 3 tag container, 9 discount
        // price, 13 earn hint, 2 goods name, 4 sales tip, 8 shop name, 10 earn amount. A slot
        // holding the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[13],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[10]);
        this.ivThumbnail.setTag(null);
        this.ivBuyerOne.setTag(null);
        this.ivBuyerTwo.setTag(null);
        this.ivBuyerThree.setTag(null);
        this.tagContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvEarnHint.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvSalesTip.setTag(null);
        this.tvShopName.setTag(null);
        this.tvEarnAmount.setTag(null);
        // Storing the binding under the dataBinding id lets code that holds only the root view
        // recover this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ItemClickListener(this, 1);
        // invalidateAll overwrites the -1 initializer with just 0x8 and schedules the first pass.
        // Because the goods mask 0x9 and the selected mask 0xa both include 0x8, that pass fills
        // every view even while the variables are still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copy and clear the bits under the lock, so a setter that runs during this pass marks
        // bits for the next pass instead of losing them.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsBean goods = this.goods;
        Boolean selected = this.selected;
        String couponText = null;
        long goodsDirtyFlags = dirtyFlags & 0x9L;
        String goodsDiscountPrice;
        String goodsShopName;
        ArrayList<CouponTagBean> goodsTagResult;
        String secondBuyerImg;
        String firstBuyerImg;
        String goodsAllMoney;
        String thirdBuyerImg;
        String salesTipText;
        String goodsName;
        String goodsThumbnailUrl;
        String earnAmountText;

        if (goodsDirtyFlags != 0L) {
            String goodsEarnAmount;
            String goodsCouponPrice;
            String goodsSalesTip;
            // With goods null every value stays null, so the text views get null text and the
            // image and tag adapters receive null.
            if (goods != null) {
                goodsEarnAmount = goods.getEarnAmount();
                goodsDiscountPrice = goods.getGoodsDiscountPrice();
                goodsShopName = goods.getShopName();
                goodsTagResult = goods.getTagResult();
                secondBuyerImg = goods.getBuyerImg(1);
                goodsCouponPrice = goods.getCouponPrice();
                firstBuyerImg = goods.getBuyerImg(0);
                goodsAllMoney = goods.getAllMoney();
                thirdBuyerImg = goods.getBuyerImg(2);
                goodsName = goods.getGoodsName();
                goodsSalesTip = goods.getSalesTip();
                goodsThumbnailUrl = goods.getGoodsThumbnailUrl();
            } else {
                goodsEarnAmount = null;
                goodsSalesTip = null;
                thirdBuyerImg = null;
                goodsDiscountPrice = null;
                goodsShopName = null;
                secondBuyerImg = null;
                firstBuyerImg = null;
                goodsTagResult = null;
                goodsCouponPrice = null;
                goodsAllMoney = null;
                goodsName = null;
                goodsThumbnailUrl = null;
            }

            // String concatenation turns a null earn amount into the text "null"; the sales tip
            // below behaves the same way.
            earnAmountText = "" + goodsEarnAmount;
            // a missing or unparsable coupon price counts as no coupon
            boolean withoutCoupon;
            // Example: "5.5" means a coupon; "0" or "-1" means none; null throws
            // NullPointerException and "abc" throws NumberFormatException, and both are caught.
            try {
                withoutCoupon = Double.parseDouble(goodsCouponPrice) <= 0.0;
            } catch (Exception e) {
                e.printStackTrace();
                withoutCoupon = true;
            }
            String salesTip = "" + goodsSalesTip;
            if (goodsDirtyFlags != 0L) {
                // 0x20 and 0x10 only record which branch ran, in the local copy; the later checks
                // test only 0x8, 0x9 and 0xa.
                dirtyFlags |= withoutCoupon ? 0x20L : 0x10L;
            }
            couponText = withoutCoupon ? "" : "";
            salesTipText = salesTip + "";
        } else {
            earnAmountText = null;
            salesTipText = null;
            thirdBuyerImg = null;
            goodsDiscountPrice = null;
            goodsShopName = null;
            secondBuyerImg = null;
            firstBuyerImg = null;
            goodsName = null;
            goodsTagResult = null;
            goodsThumbnailUrl = null;
            goodsAllMoney = null;
        }

        // Colors are read only on the initial pass. Otherwise they stay 0 and go unused, because
        // the background call that needs them sits in the same 0x8 block.
        int colorWhite;
        int colorE6e6e6;
        if ((dirtyFlags & 0x8L) != 0L) {
            colorWhite = ColorRes.color_white;
            colorE6e6e6 = ColorRes.color_e6e6e6;
        } else {
            colorWhite = 0;
            colorE6e6e6 = 0;
        }

        long selectedDirtyFlags = dirtyFlags & 0xaL;
        int rootMarginTop;
        int rootMarginBottom;
        if (selectedDirtyFlags != 0L) {
            // safeUnbox turns a null selected into false.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            // Example: selected true gives top 16 and bottom 0; false or null gives top 0 and
            // bottom 16, so the row's spacing moves from below to above.
            rootMarginBottom = isSelected ? 0 : 16;
            rootMarginTop = isSelected ? 16 : 0;
        } else {
            rootMarginBottom = 0;
            rootMarginTop = 0;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // All goods-driven views are rewritten together, even when only one value changed.
            // tvEarnHint receives earnAmountText, and tvEarnAmount receives couponText.
            BindingAdapters.loadRoundedImage(this.ivThumbnail, goodsThumbnailUrl, 16, 3);
            BindingAdapters.loadImage(this.ivBuyerOne, firstBuyerImg, 1);
            BindingAdapters.loadImage(this.ivBuyerTwo, secondBuyerImg, 1);
            BindingAdapters.loadImage(this.ivBuyerThree, thirdBuyerImg, 1);
            BindingAdapters.setCouponTags(this.tagContainer, goodsTagResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, goodsAllMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountPrice, goodsDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnHint, earnAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTip, salesTipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, goodsShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnAmount, couponText);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Fixed sizes, margins and text sizes go through ScreenAdapter only on passes started
            // by invalidateAll. The root's click listener and its shaped background, using the
            // colors read above, are set here too.
            ScreenAdapter.setScaledSize(this.ivThumbnail, 280, 280);
            ScreenAdapter.setScaledMarginRight(this.ivBuyerOne, 24);
            ScreenAdapter.setScaledSize(this.ivBuyerOne, 32, 32);
            ScreenAdapter.setScaledMarginLeft(this.ivBuyerTwo, 28);
            ScreenAdapter.setScaledSize(this.ivBuyerTwo, 32, 32);
            ScreenAdapter.setScaledMarginRight(this.ivBuyerThree, 16);
            ScreenAdapter.setScaledSize(this.ivBuyerThree, 32, 32);
            ScreenAdapter.setScaledHeight(this.tagContainer, 32);
            ScreenAdapter.setScaledMarginTop(this.tagContainer, 16);
            BindingAdapters.setOnClick(this.mboundView0, this.mCallback1);
            ScreenAdapter.setScaledMarginLeft(this.mboundView0, 24);
            BindingAdapters.setShapeBackground(this.mboundView0, 8, 0, 0, 0, 0, 0, colorWhite, 0, colorE6e6e6, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.mboundView0, 702, 280);
            ScreenAdapter.setScaledMarginTop(this.mboundView11, 12);
            ScreenAdapter.setScaledSize(this.mboundView11, 390, 56);
            ScreenAdapter.setScaledMarginLeft(this.mboundView12, 16);
            ScreenAdapter.setScaledWidth(this.mboundView12, 230);
            ScreenAdapter.setScaledTextSize(this.tvDiscountPrice, 32);
            ScreenAdapter.setScaledTextSize(this.tvEarnHint, 26);
            ScreenAdapter.setScaledSize(this.tvEarnHint, 144, 56);
            ScreenAdapter.setScaledMarginLeft(this.tvGoodsName, 16);
            ScreenAdapter.setScaledMarginRight(this.tvGoodsName, 16);
            ScreenAdapter.setScaledMarginTop(this.tvGoodsName, 16);
            ScreenAdapter.setScaledTextSize(this.tvGoodsName, 26);
            ScreenAdapter.setScaledMarginTop(this.tvSalesTip, 16);
            ScreenAdapter.setScaledTextSize(this.tvSalesTip, 20);
            ScreenAdapter.setScaledMarginLeft(this.tvShopName, 50);
            ScreenAdapter.setScaledMarginRight(this.tvShopName, 16);
            ScreenAdapter.setScaledMarginTop(this.tvShopName, 18);
            ScreenAdapter.setScaledTextSize(this.tvShopName, 22);
            ScreenAdapter.setScaledMarginBottom(this.tvEarnAmount, 3);
            ScreenAdapter.setScaledTextSize(this.tvEarnAmount, 24);
        }
        // The root margins are reapplied whenever selected changes or on the initial pass.
        if ((dirtyFlags & 0xaL) != 0L) {
            ScreenAdapter.setScaledMarginBottom(this.mboundView0, rootMarginBottom);
            ScreenAdapter.setScaledMarginTop(this.mboundView0, rootMarginTop);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View itemView) {
        // goods
        GoodsBean goods = this.goods;
        // vm
        HomeAndSearchCommonVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onGoodsClick(itemView, goods);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setGoods((GoodsBean) variable);
        } else if (7 == variableId) {
            setSelected((Boolean) variable);
        } else if (14 == variableId) {
            setVm((HomeAndSearchCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter assigns the field, marks its bit under the lock, notifies the matching id and
     * requests a rebind. Several setter calls before the scheduled pass are merged into one
     * executeBindings.
     */
    public void setGoods(GoodsBean Goods) {
        this.goods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * A new vm is picked up by onItemClick on the next click.
     */
    public void setVm(HomeAndSearchCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * A null selected is accepted and binds as not selected.
     */
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
