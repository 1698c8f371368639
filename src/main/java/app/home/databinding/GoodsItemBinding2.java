/*
 * Binds one goods card. It reads a GoodsBean and a Boolean flag, fills the texts, images and
 * coupon tags, sizes each view through ScreenAdapter, and sends taps either to the view model or
 * to a navigation route. Each setter ORs a bit into mDirtyFlags (1 item, 2 flag, 4 view model),
 * and invalidateAll sets bit 8 for the full pass. executeBindings takes and clears those bits
 * under the lock, then redoes only the groups whose bits are set.
 */
package app.home.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import app.search.result.CopyShareTextAction;
import app.jump.resource.NavigationRouter;
import com.velvoria.android.entity.common.CouponTagBean;
import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.HomeAndSearchCommonVM;

import java.util.ArrayList;

public class GoodsItemBinding2 extends AbstractGoodsItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Listener with source id 1. It is attached to the root layout, so a tap on the card ends in
     * the view model's onGoodsClick.
     */
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 2. It is attached to the earn view and leads to the navigation
     * branch of onItemClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending work. It starts at all ones and is replaced by 8 when the constructor
     * calls invalidateAll. Every read and write happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public GoodsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 12 view slots, with index 0 the root ConstraintLayout. The
        // constructor casts the other slots by index, so their order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private GoodsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because none of the variables is observable; onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[11]);
        this.earnView.setTag(null);
        this.thumbnailView.setTag(null);
        this.buyerImageView.setTag(null);
        this.buyerImageView1.setTag(null);
        this.buyerImageView2.setTag(null);
        this.tagLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountPriceView.setTag(null);
        this.nameView.setTag(null);
        this.salesTipView.setTag(null);
        this.shopNameView.setTag(null);
        this.couponView.setTag(null);
        
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ItemClickListener(this, 1);
        this.mCallback1 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits as one step. A setter that runs after this adds its bit to the
        // fresh value and causes another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsBean goodsBean = this.item;
        Boolean bool = this.flag;
        String earnAmount = null;
        String couponText = null;
        // Mask 9 covers bits 1 and 8, so item values are recomputed when the item changes or on a
        // full pass. A null item leaves every value null, which clears the views.
        long itemDirty = 9L & dirtyFlags;
        String buyerImg0;
        String buyerImg1;
        String shopName;
        String salesTipText;
        String goodsDiscountPrice;
        String earnText;
        ArrayList<CouponTagBean> tagResult;
        String goodsName;
        String goodsThumbnailUrl;
        String buyerImg2;
        if (itemDirty != 0L) {
            String couponPrice;
            String salesTip;
            if (goodsBean != null) {
                earnAmount = goodsBean.getEarnAmount();
                goodsDiscountPrice = goodsBean.getGoodsDiscountPrice();
                shopName = goodsBean.getShopName();
                tagResult = goodsBean.getTagResult();
                buyerImg1 = goodsBean.getBuyerImg(1);
                couponPrice = goodsBean.getCouponPrice();
                buyerImg0 = goodsBean.getBuyerImg(0);
                buyerImg2 = goodsBean.getBuyerImg(2);
                goodsName = goodsBean.getGoodsName();
                salesTip = goodsBean.getSalesTip();
                goodsThumbnailUrl = goodsBean.getGoodsThumbnailUrl();
            } else {
                salesTip = null;
                goodsDiscountPrice = null;
                shopName = null;
                buyerImg1 = null;
                tagResult = null;
                couponPrice = null;
                buyerImg0 = null;
                buyerImg2 = null;
                goodsName = null;
                goodsThumbnailUrl = null;
            }
            // Concatenation turns a null earn amount into the text "null".
            earnText = "" + earnAmount;
            boolean noCoupon;
            // The coupon counts as absent when its price parses to zero or less, or fails to
            // parse. For example, "0" gives true and "12.5" gives false. A null or non-numeric
            // price throws, and the catch sets true.
            try {
                noCoupon = Double.parseDouble(couponPrice) <= 0.0;
            } catch (Exception e) {
                e.printStackTrace();
                noCoupon = true;
            }
            String salesTipPrefixed = "" + salesTip;
            if (itemDirty != 0L) {
                dirtyFlags |= noCoupon ? 32L : 16L;
            }
            couponText = noCoupon ? "" : "";
            salesTipText = salesTipPrefixed + "";
        } else {
            buyerImg2 = null;
            salesTipText = null;
            goodsName = null;
            shopName = null;
            buyerImg1 = null;
            goodsDiscountPrice = null;
            goodsThumbnailUrl = null;
            tagResult = null;
            buyerImg0 = null;
            earnText = null;
        }
        int colorD31F1F;
        int colorWhite;
        int colorE6e6e6;
        // The color resource ids are read only on a full pass; the background setup below is their
        // only use.
        if ((dirtyFlags & 8L) != 0L) {
            colorD31F1F = ColorRes.color_D31F1F;
            colorWhite = ColorRes.color_white;
            colorE6e6e6 = ColorRes.color_e6e6e6;
        } else {
            colorD31F1F = 0;
            colorWhite = 0;
            colorE6e6e6 = 0;
        }
        // Mask 0xa covers bits 2 and 8, so margins are recomputed when the flag changes or on a
        // full pass.
        long flagDirty = dirtyFlags & 0xaL;
        int marginBottom;
        int marginTop;
        if (flagDirty != 0L) {
            // safeUnbox maps a null flag to false.
            boolean flagValue = ViewDataBinding.safeUnbox(bool);
            if (flagDirty != 0L) {
                if (flagValue) {
                    dirtyFlags = dirtyFlags | 0x80L | 512L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 256L;
                }
            }
            // True gives 16 above the card and 0 below; false or null gives 0 above and 16 below.
            marginBottom = flagValue ? 0 : 16;
            marginTop = flagValue ? 16 : 0;
        } else {
            marginTop = 0;
            marginBottom = 0;
        }
        // This block runs only on a full pass. It wires both listeners and sets each fixed size,
        // margin, padding and text size. None of these depend on the data, so later item or flag
        // updates skip this block.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setOnClick(this.earnView, this.mCallback1);
            ScreenAdapter.setScaledDrawablePadding(this.earnView, 8);
            ScreenAdapter.setScaledHeight(this.earnView, 60);
            ScreenAdapter.setScaledMarginRight(this.earnView, 14);
            ScreenAdapter.setScaledMarginTop(this.earnView, 10);
            ScreenAdapter.setScaledPaddingLeft(this.earnView, 20);
            ScreenAdapter.setScaledPaddingRight(this.earnView, 22);
            ScreenAdapter.setScaledTextSize(this.earnView, 24);
            BindingAdapters.setBackgroundShape(this.earnView, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, colorD31F1F, 0.5f);
            ScreenAdapter.setScaledSize(this.thumbnailView, 280, 280);
            ScreenAdapter.setScaledMarginRight(this.buyerImageView, 24);
            ScreenAdapter.setScaledSize(this.buyerImageView, 32, 32);
            ScreenAdapter.setScaledMarginLeft(this.buyerImageView1, 28);
            ScreenAdapter.setScaledSize(this.buyerImageView1, 32, 32);
            ScreenAdapter.setScaledMarginRight(this.buyerImageView2, 16);
            ScreenAdapter.setScaledSize(this.buyerImageView2, 32, 32);
            ScreenAdapter.setScaledHeight(this.tagLayout, 32);
            ScreenAdapter.setScaledMarginTop(this.tagLayout, 16);
            BindingAdapters.setOnClick(this.rootLayout, this.mCallback2);
            ScreenAdapter.setScaledMarginLeft(this.rootLayout, 24);
            // On other passes the color ids are 0, but that does not matter because this line runs
            // only when bit 8 is set.
            BindingAdapters.setBackgroundShape(this.rootLayout, 8, 0, 0, 0, 0, 0, colorWhite, 0, colorE6e6e6, 0, 0, 0, true, 0, 0.0f);
            ScreenAdapter.setScaledSize(this.rootLayout, 702, 280);
            ScreenAdapter.setScaledTextSize(this.discountPriceView, 34);
            ScreenAdapter.setScaledMarginLeft(this.nameView, 16);
            ScreenAdapter.setScaledMarginRight(this.nameView, 16);
            ScreenAdapter.setScaledMarginTop(this.nameView, 16);
            ScreenAdapter.setScaledTextSize(this.nameView, 26);
            ScreenAdapter.setScaledMarginTop(this.salesTipView, 16);
            ScreenAdapter.setScaledTextSize(this.salesTipView, 22);
            ScreenAdapter.setScaledMarginTop(this.shopNameView, 16);
            ScreenAdapter.setScaledTextSize(this.shopNameView, 22);
            ScreenAdapter.setScaledMarginBottom(this.couponView, 3);
            ScreenAdapter.setScaledTextSize(this.couponView, 22);
        }
        // All item content is pushed in one block, so a new item rewrites every text and image.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.earnView, earnText);
            BindingAdapters.loadRoundedImage(this.thumbnailView, goodsThumbnailUrl, 16, 3);
            BindingAdapters.loadShapedImage(this.buyerImageView, buyerImg0, 1);
            BindingAdapters.loadShapedImage(this.buyerImageView1, buyerImg1, 1);
            BindingAdapters.loadShapedImage(this.buyerImageView2, buyerImg2, 1);
            BindingAdapters.setCouponTags(this.tagLayout, tagResult);
            TextViewBindingAdapter.setText(this.discountPriceView, goodsDiscountPrice);
            TextViewBindingAdapter.setText(this.nameView, goodsName);
            TextViewBindingAdapter.setText(this.salesTipView, salesTipText);
            TextViewBindingAdapter.setText(this.shopNameView, shopName);
            TextViewBindingAdapter.setText(this.couponView, couponText);
        }
        // On a full pass with no flag set, this applies 0 on top and 16 at the bottom.
        if ((dirtyFlags & 0xaL) != 0L) {
            ScreenAdapter.setScaledMarginTop(this.rootLayout, marginTop);
            ScreenAdapter.setScaledMarginBottom(this.rootLayout, marginBottom);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 8 alone reaches every group, because each group tests
            // its own bit or bit 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 7 and 14 select the item, flag and view model. Any other id returns false,
        // telling the caller the layout has no such variable.
        if (8 == variableId) {
            setItem((GoodsBean) variable);
        } else if (7 == variableId) {
            setFlag((Boolean) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((HomeAndSearchCommonVM) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * The setters share one order: store the value, OR its bit under the lock, notify the property
     * id, then request a rebind. This way executeBindings finds the new value with its bit already
     * set.
     */
    public void setItem(GoodsBean goodsBean) {
        this.item = goodsBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(HomeAndSearchCommonVM homeAndSearchCommonVM) {
        this.vm = homeAndSearchCommonVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.home.search.click.ItemClickListener.ItemClickCallback
    public final void onItemClick(int sourceId, View view) {
        // Id 1 comes from the root-layout listener and id 2 from the earn-view listener; any other
        // id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                GoodsBean goodsBean = this.item;
                HomeAndSearchCommonVM homeAndSearchCommonVM = this.vm;
                boolean hasViewModel = homeAndSearchCommonVM != null;
                // Both branches act only when a view model is set; without one, a tap is ignored.
                if (hasViewModel) {
                    NavigationRouter.RouteNavigator routeNavigator = NavigationRouter.router;
                    Activity activity = BindingAdapters.getActivity(view);
                    String goodsSign = goodsBean.getGoodsSign();
                    // The activity is taken from the tapped view, and a null goods sign is sent as
                    // an empty string.
                    NavigationRouter.RouteNavigator.navigate(routeNavigator, activity, 1, 1, 3, goodsSign == null ? "" : goodsSign, null, null, CopyShareTextAction.instance, 96);
                }
            }
        } else {
            GoodsBean goodsBean = this.item;
            HomeAndSearchCommonVM homeAndSearchCommonVM = this.vm;
            boolean hasViewModel = homeAndSearchCommonVM != null;
            if (hasViewModel) {
                // Passes the card tap to the view model with the tapped view and the current item.
                homeAndSearchCommonVM.onGoodsClick(view, goodsBean);
            }
        }
    }
}
