/*
 * Fills a goods summary card from one Item. The card shows discount and regular prices, name,
 * shop, sales tip, two tip texts, a coupon price badge, a perk text and the remaining coupon
 * count, each shown or hidden by flags the Item computes. No observable fields are registered, so
 * the card refreshes only when setItem or setVariable marks bit 0 and schedules a rebind.
 * executeBindings reads every value from the item in one pass. It applies fixed sizes, paddings
 * and shaped backgrounds only on a full rebind, and the item's texts and visibilities whenever bit
 * 0 or the full-rebind bit is set.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.goods.mapper.ColorIds;
import com.velvoria.android.detail.bean.Item;

public class GoodsItemBindingImpl extends ItemBinding {
    // bit 0: item, bit 1: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final TextView discountPriceText;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView goodsNameText;
    public final LinearLayout mboundView13;
    public final ImageView mboundView14;
    public final TextView shopNameText;
    public final TextView tagText;
    public final TextView mboundView17;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final LinearLayout mboundView8;
    public final ImageView mboundView9;

    public GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 18 views. The constructor assigns each index to its field, for
        // example 1 to discountPriceText, 12 to goodsNameText, 15 to shopNameText and 16 to
        // tagText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, null));
    }

    private GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false: nothing observable is
        // registered.
        super(bindingComponent, root, 0);
        this.discountPriceText = (TextView) bindings[1];
        this.discountPriceText.setTag(null);
        this.goodsNameText = (TextView) bindings[12];
        this.goodsNameText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.shopNameText = (TextView) bindings[15];
        this.shopNameText.setTag(null);
        this.tagText = (TextView) bindings[16];
        this.tagText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass is scheduled as a full rebind, so styling and item values are applied
        // together.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setItem during this pass sets
        // a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass works on one reference even if
        // setItem runs meanwhile.
        Item itemValue = this.item;
        int colorFBF3DC;
        int colorFEEFEE;
        int colorD31F1F;
        int colorAE6A0E;
        int colorFFFFFF;
        // Colour ids are needed only by the styling block, which checks the same 0x2 bit, so the
        // zeros in the other branch are never used.
        if ((dirtyFlags & 0x2L) != 0) {
            colorFBF3DC = ColorIds.color_FBF3DC;
            colorFEEFEE = ColorIds.color_FEEFEE;
            colorD31F1F = ColorIds.color_D31F1F;
            colorAE6A0E = ColorIds.color_AE6A0E;
            colorFFFFFF = ColorIds.color_FFFFFF;
        } else {
            colorFBF3DC = 0;
            colorFFFFFF = 0;
            colorAE6A0E = 0;
            colorFEEFEE = 0;
            colorD31F1F = 0;
        }
        // Mask 0x3 means the item changed or a full rebind is pending; either one re-reads every
        // item value.
        long itemDirty = dirtyFlags & 0x3L;
        String couponPriceText;
        String couponRemainText;
        int leftCouponCountVisibility;
        int subsidyAmountVisibility;
        CharSequence tipText;
        String shopName;
        CharSequence tipText2;
        CharSequence goodsPrice;
        int couponVisibility;
        String salesTip;
        String goodsName;
        int role2CHiddenVisibility;
        int bottomCouponCountVisibility;
        CharSequence goodsDiscountPrice;
        int comparePriceVisibility;
        String perquisiteText;
        if (itemDirty != 0) {
            boolean haveCoupon;
            double goodsPriceValue;
            String perquisite;
            double goodsDiscountPriceValue;
            String couponPrice;
            String couponRemainQuantity;
            boolean role2C;
            // With a null item, all texts are null, both prices are 0.0, and haveCoupon and role2C
            // are false.
            if (itemValue != null) {
                haveCoupon = itemValue.haveCoupon();
                goodsPriceValue = itemValue.getGoodsPrice();
                perquisite = itemValue.getPerquisite();
                goodsName = itemValue.getGoodsName();
                salesTip = itemValue.getSalesTip();
                goodsDiscountPriceValue = itemValue.getGoodsDiscountPrice();
                tipText = itemValue.returnTipText();
                shopName = itemValue.getShopName();
                tipText2 = itemValue.returnTipText2();
                couponPrice = itemValue.getCouponPrice();
                role2C = itemValue.getRole2C();
                couponRemainQuantity = itemValue.getCouponRemainQuantity();
            } else {
                goodsName = null;
                salesTip = null;
                tipText = null;
                shopName = null;
                tipText2 = null;
                goodsDiscountPriceValue = 0.0;
                couponPrice = null;
                couponRemainQuantity = null;
                role2C = false;
                perquisite = null;
                haveCoupon = false;
                goodsPriceValue = 0.0;
            }
            if (itemDirty != 0) {
                dirtyFlags |= haveCoupon ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= role2C ? 0x20L : 0x10L;
            }
            // The coupon price badge, mboundView4, is shown only when the item has a coupon.
            couponVisibility = haveCoupon ? View.VISIBLE : View.GONE;
            perquisiteText = "" + perquisite;
            String couponPriceValue = "" + couponPrice;
            // mboundView8 is hidden for role2C items and shown otherwise.
            if (role2C) {
                role2CHiddenVisibility = View.GONE;
            } else {
                role2CHiddenVisibility = View.VISIBLE;
            }
            String couponRemainValue = "" + couponRemainQuantity;
            boolean showComparePrice;
            boolean showBottomCouponCount;
            boolean showSubsidyAmount;
            boolean showLeftCouponCount;
            if (itemValue != null) {
                // The price doubles fetched above are passed back to the item, which turns them
                // into the CharSequence that is shown. The four show flags likewise take the
                // role2C value just read.
                goodsPrice = itemValue.getGoodsPrice(goodsPriceValue);
                goodsDiscountPrice = itemValue.getGoodsDiscountPrice(goodsDiscountPriceValue);
                showComparePrice = itemValue.isShowComparePrice(role2C);
                showBottomCouponCount = itemValue.isShowBottomCouponCount(role2C);
                showSubsidyAmount = itemValue.isShowSubsidyAmount(role2C);
                showLeftCouponCount = itemValue.isShowLeftCouponCount(role2C);
            } else {
                showLeftCouponCount = false;
                showSubsidyAmount = false;
                goodsPrice = null;
                showComparePrice = false;
                showBottomCouponCount = false;
                goodsDiscountPrice = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showComparePrice ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showBottomCouponCount ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showSubsidyAmount ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showLeftCouponCount ? 0x200L : 0x100L;
            }
            // Appending an empty string leaves the text as it is. couponRemainText feeds both
            // mboundView3 and mboundView7.
            couponPriceText = couponPriceValue + "";
            couponRemainText = couponRemainValue + "";
            leftCouponCountVisibility = showLeftCouponCount ? View.VISIBLE : View.GONE;
            subsidyAmountVisibility = showSubsidyAmount ? View.VISIBLE : View.GONE;
            comparePriceVisibility = showComparePrice ? View.VISIBLE : View.GONE;
            bottomCouponCountVisibility = showBottomCouponCount ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the setters that would use them check the
            // same 0x3 mask.
            role2CHiddenVisibility = 0;
            goodsName = null;
            tipText = null;
            shopName = null;
            tipText2 = null;
            couponRemainText = null;
            couponPriceText = null;
            leftCouponCountVisibility = 0;
            bottomCouponCountVisibility = 0;
            comparePriceVisibility = 0;
            subsidyAmountVisibility = 0;
            goodsDiscountPrice = null;
            salesTip = null;
            goodsPrice = null;
            perquisiteText = null;
            couponVisibility = 0;
        }
        // Fixed dimensions and shaped backgrounds depend on no item data, so they run only on a
        // full rebind. The colour ids computed earlier are used only here.
        if ((dirtyFlags & 0x2L) != 0) {
            ScreenAdapter.setScaledMarginLeft(mboundView0, 24);
            ScreenAdapter.setScaledMarginRight(mboundView0, 24);
            ScreenAdapter.setScaledMarginTop(mboundView0, 16);
            ScreenAdapter.setScaledPaddingLeft(mboundView0, 24);
            ScreenAdapter.setScaledPaddingRight(mboundView0, 24);
            ScreenAdapter.setScaledPaddingBottom(mboundView0, 24);
            BindingAdapters.setShapeBackground(mboundView0, 8, 0, 0, 0, 0, 0, colorFFFFFF, 0, colorFFFFFF, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledTextSize(discountPriceText, 38);
            ScreenAdapter.setScaledPaddingTop(mboundView10, 12);
            ScreenAdapter.setScaledPaddingLeft(mboundView10, 12);
            ScreenAdapter.setScaledPaddingBottom(mboundView10, 12);
            ScreenAdapter.setScaledTextSize(mboundView10, 24);
            ScreenAdapter.setScaledPaddingTop(mboundView11, 12);
            ScreenAdapter.setScaledPaddingLeft(mboundView11, 12);
            ScreenAdapter.setScaledPaddingBottom(mboundView11, 12);
            ScreenAdapter.setScaledTextSize(mboundView11, 24);
            ScreenAdapter.setScaledMarginTop(goodsNameText, 16);
            ScreenAdapter.setScaledTextSize(goodsNameText, 32);
            ScreenAdapter.setScaledMarginBottom(mboundView13, 24);
            ScreenAdapter.setScaledMarginTop(mboundView13, 16);
            ScreenAdapter.setScaledSize(mboundView14, 32, 32);
            ScreenAdapter.setScaledMarginLeft(shopNameText, 12);
            ScreenAdapter.setScaledTextSize(shopNameText, 24);
            ScreenAdapter.setScaledTextSize(tagText, 24);
            ScreenAdapter.setScaledTextSize(mboundView17, 24);
            ScreenAdapter.setScaledTextSize(mboundView2, 24);
            ScreenAdapter.setScaledTextSize(mboundView3, 22);
            ScreenAdapter.setScaledMarginLeft(mboundView4, 12);
            ScreenAdapter.setScaledPaddingTop(mboundView4, 2);
            ScreenAdapter.setScaledPaddingLeft(mboundView4, 12);
            ScreenAdapter.setScaledPaddingRight(mboundView4, 12);
            ScreenAdapter.setScaledPaddingBottom(mboundView4, 2);
            ScreenAdapter.setScaledTextSize(mboundView4, 22);
            BindingAdapters.setShapeBackground(mboundView4, 2, 0, 0, 0, 0, 0, colorFEEFEE, 0, colorFEEFEE, 0, 0, 0, true, colorD31F1F, 0.5F);
            ScreenAdapter.setScaledPaddingTop(mboundView5, 2);
            ScreenAdapter.setScaledPaddingLeft(mboundView5, 12);
            ScreenAdapter.setScaledPaddingRight(mboundView5, 12);
            ScreenAdapter.setScaledPaddingBottom(mboundView5, 2);
            ScreenAdapter.setScaledTextSize(mboundView5, 22);
            BindingAdapters.setShapeBackground(mboundView5, 2, 0, 0, 0, 0, 0, colorFBF3DC, 0, colorFBF3DC, 0, 0, 0, true, colorAE6A0E, 0.5F);
            ScreenAdapter.setScaledPaddingTop(mboundView6, 2);
            ScreenAdapter.setScaledPaddingLeft(mboundView6, 12);
            ScreenAdapter.setScaledPaddingRight(mboundView6, 12);
            ScreenAdapter.setScaledPaddingBottom(mboundView6, 2);
            ScreenAdapter.setScaledTextSize(mboundView6, 22);
            BindingAdapters.setShapeBackground(mboundView6, 3, 0, 0, 0, 0, 0, colorFEEFEE, 0, colorFEEFEE, 0, 0, 0, true, colorD31F1F, 1.0F);
            ScreenAdapter.setScaledTextSize(mboundView7, 22);
            ScreenAdapter.setScaledMarginTop(mboundView8, 16);
            BindingAdapters.setShapeBackground(mboundView8, 4, 0, 0, 0, 0, 0, colorFBF3DC, 0, colorFBF3DC, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(mboundView9, 28, 28);
        }
        // Runs on bit 0 or bit 1 and applies every text and visibility computed in the item
        // branch.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(discountPriceText, goodsDiscountPrice);
            TextViewBindingAdapter.setText(mboundView10, tipText);
            TextViewBindingAdapter.setText(mboundView11, tipText2);
            TextViewBindingAdapter.setText(goodsNameText, goodsName);
            TextViewBindingAdapter.setText(shopNameText, shopName);
            TextViewBindingAdapter.setText(mboundView17, salesTip);
            TextViewBindingAdapter.setText(mboundView2, goodsPrice);
            // The remaining coupon count appears in two places. mboundView3 shows it when
            // isShowLeftCouponCount is true, and mboundView7 when isShowBottomCouponCount is true,
            // each decided by the item from role2C.
            TextViewBindingAdapter.setText(mboundView3, couponRemainText);
            mboundView3.setVisibility(leftCouponCountVisibility);
            TextViewBindingAdapter.setText(mboundView4, couponPriceText);
            mboundView4.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(mboundView5, perquisiteText);
            mboundView5.setVisibility(subsidyAmountVisibility);
            // mboundView6 gets only a visibility; none of its text is bound here.
            mboundView6.setVisibility(comparePriceVisibility);
            TextViewBindingAdapter.setText(mboundView7, couponRemainText);
            mboundView7.setVisibility(bottomCouponCountVisibility);
            mboundView8.setVisibility(role2CHiddenVisibility);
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
            // Assigning instead of OR-ing can drop a pending bit 0 without losing work, because
            // every block that bit 0 triggers also runs on bit 1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The field is written before bit 0 is marked under the lock, so the pass that requestRebind
     * schedules reads the new item.
     */
    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the item variable, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setItem((Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }
}
