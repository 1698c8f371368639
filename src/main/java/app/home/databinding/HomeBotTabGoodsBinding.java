/*
 * Binds one goods card. The layout's twelve tagged views are mapped into the base class fields,
 * and the setters store the goods, the selection flag and the view model and mark dirty bits.
 * executeBindings later applies only the groups whose bits are set. Bit 0x8, a full invalidate,
 * applies the fixed scaled sizes, the shapes and the click listener. Bits 0x1 or 0x8 push goods
 * text, images and coupon tags, and bits 0x2 or 0x8 move the card's top and bottom margins. The
 * root layout's click listener is built with this binding as its callback, and onItemClick passes
 * the current goods to the view model.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import com.velvoria.android.entity.common.CouponTagBean;
import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.HomeBotTabFragmentVM;

import java.util.ArrayList;

public class HomeBotTabGoodsBinding extends HomeBotTabBaseBinding implements ItemClickListener.ItemClickCallback {
  
  /**
   * Outer ConstraintLayout taken from slot 0 of the mapped views. It receives the card's click
   * listener, shape, size and the margins that depend on selection.
   */
  public final ConstraintLayout rootLayout;
  
  /**
   * Created once in the constructor with this binding as callback and id 1. It is attached to
   * rootLayout only in the full-bind group of executeBindings.
   */
  public final View.OnClickListener clickListener;
  
  /**
   * Pending-change bits guarded by synchronized(this): 0x1 goods, 0x2 selection, 0x4 view model,
   * 0x8 full invalidate. executeBindings reads and clears them in one step.
   */
  public long dirtyFlags;
  
  public HomeBotTabGoodsBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings gathers the layout's 12 tagged views into an array, and the private constructor
    // casts each index into its typed field.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, null));
  }
  
  private HomeBotTabGoodsBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
    // The local field count is 0 because nothing here registers an observable, so onFieldChange
    // always returns false.
    super(bindingComponent, view, 0, (TextView)objs[9], (ImageView)objs[1],
        (ImageView)objs[5], (ImageView)objs[6], (ImageView)objs[7], (LinearLayout)objs[3], (TextView)objs[10],
        (TextView)objs[2], (TextView)objs[4], (TextView)objs[8], (TextView)objs[11]);
    // invalidateAll at the end of the constructor replaces the -1 start value, leaving only the
    // full-bind bit 0x8 set.
    this.dirtyFlags = -1;
    // Tags on the mapped views are cleared once the array has been read.
    this.tvTitle.setTag(null);
    this.ivIcon1.setTag(null);
    this.ivIcon2.setTag(null);
    this.ivIcon3.setTag(null);
    this.ivIcon4.setTag(null);
    this.layoutTags.setTag(null);
    this.rootLayout = (ConstraintLayout)objs[0];
    this.rootLayout.setTag(null);
    this.tvLabel1.setTag(null);
    this.tvLabel2.setTag(null);
    this.tvLabel3.setTag(null);
    this.tvLabel4.setTag(null);
    this.tvLabel5.setTag(null);
    // Stores this binding on the root view under the data binding id, so the library can look the
    // binding up from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.clickListener = new ItemClickListener(this, 1);
    // Queues the first bind with only bit 0x8. Every group mask in executeBindings includes 0x8,
    // so the static layout, the goods group and the selection group all run.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits instead of ORing into them. 0x8 alone is enough because every group
      // mask below includes it.
      dirtyFlags = 0x8;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setGoods((GoodsBean) variable);
    }
    else if (7 == variableId) {
      setSelectedFlag((Boolean) variable);
    }
    else if (14 == variableId) {
      setViewModel((HomeBotTabFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  /**
   * Stores the goods, sets bit 0x1 and schedules a rebind. The views change later in
   * executeBindings, not here.
   */
  public void setGoods(GoodsBean goods) {
    this.goods = goods;
    synchronized(this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  /**
   * Bit 0x4 is not tested by any group in executeBindings, so a new view model changes no view. It
   * is read only when the card is clicked.
   */
  public void setViewModel(HomeBotTabFragmentVM viewModel) {
    this.vm = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Bit 0x2 drives only the margin group, and a null flag is treated as false when bound.
   */
  public void setSelectedFlag(Boolean selectedFlag) {
    this.selected = selectedFlag;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A setter that runs during this pass then
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GoodsBean goodsValue = goods;
    Boolean selectedValue = selected;
    // 0x9 matches a goods change or a full invalidate, and either one recomputes every
    // goods-derived value.
    long goodsDirty = dirtyFlags & 0x9L;
    String buyerImg0Value;
    String buyerImg1Value;
    String buyerImg2Value;
    String goodsName;
    String goodsDiscountPrice;
    String goodsThumbnailUrl;
    String tvLabel3Text;
    String tvLabel5Text;
    ArrayList<CouponTagBean> goodsTagResult;
    String shopName;
    if (goodsDirty != 0) {
      String couponPrice;
      String salesTip;
      // With null goods every derived value stays null, so the texts and images below are set to
      // null.
      if (goodsValue != null) {
        goodsDiscountPrice = goodsValue.getGoodsDiscountPrice();
        shopName = goodsValue.getShopName();
        goodsTagResult = goodsValue.getTagResult();
        buyerImg1Value = goodsValue.getBuyerImg(1);
        couponPrice = goodsValue.getCouponPrice();
        buyerImg0Value = goodsValue.getBuyerImg(0);
        buyerImg2Value = goodsValue.getBuyerImg(2);
        goodsName = goodsValue.getGoodsName();
        salesTip = goodsValue.getSalesTip();
        goodsThumbnailUrl = goodsValue.getGoodsThumbnailUrl();
      } else {
        couponPrice = null;
        salesTip = null;
        goodsThumbnailUrl = null;
        buyerImg1Value = null;
        buyerImg0Value = null;
        goodsDiscountPrice = null;
        buyerImg2Value = null;
        goodsName = null;
        shopName = null;
        goodsTagResult = null;
      }
      // a coupon price that is missing, unparsable or not above zero counts as no coupon
      boolean noCoupon;
      try {
        noCoupon = Double.parseDouble(couponPrice) <= 0;
      } catch (Exception ex) {
        ex.printStackTrace();
        noCoupon = true;
      }
      String salesText = "" + salesTip;
      if (goodsDirty != 0) {
        if (noCoupon) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      tvLabel5Text = noCoupon ? "" : "";
      tvLabel3Text = salesText + "";
    } else {
      shopName = null;
      tvLabel5Text = null;
      tvLabel3Text = null;
      goodsTagResult = null;
      buyerImg1Value = null;
      buyerImg0Value = null;
      goodsThumbnailUrl = null;
      goodsDiscountPrice = null;
      buyerImg2Value = null;
      goodsName = null;
    }
    int valueColorD31F1F;
    int colorWhite;
    int colorE6e6e6;
    // These color resources feed only the static shapes applied under 0x8. Outside a full bind
    // they stay 0 and are not used.
    if ((dirtyFlags & 0x8L) != 0) {
      valueColorD31F1F = ColorRes.color_D31F1F;
      colorWhite = ColorRes.color_white;
      colorE6e6e6 = ColorRes.color_e6e6e6;
    } else {
      valueColorD31F1F = 0;
      colorWhite = 0;
      colorE6e6e6 = 0;
    }
    // 0xa matches a selection change or a full invalidate.
    long selectedDirty = dirtyFlags & 0xaL;
    int layoutMarginBottom;
    int layoutMarginTop;
    if (selectedDirty != 0) {
      // safeUnbox turns a null flag into false.
      boolean selectedBoolean = ViewDataBinding.safeUnbox(selectedValue);
      if (selectedDirty != 0) {
        if (selectedBoolean) {
          dirtyFlags |= 0x80L | 0x200L;
        } else {
          dirtyFlags |= 0x40L | 0x100L;
        }
      }
      // Example: a selected card gets top margin 16 and bottom 0, and an unselected card gets top
      // 0 and bottom 16. Both values go through the scaled margin setters below.
      layoutMarginBottom = selectedBoolean ? 0 : 16;
      layoutMarginTop = selectedBoolean ? 16 : 0;
    } else {
      layoutMarginTop = 0;
      layoutMarginBottom = 0;
    }
    // Fixed sizes, margins, text sizes, shapes and the click listener are applied only on a full
    // invalidate, since none of them depends on a variable.
    if ((dirtyFlags & 0x8L) != 0) {
      ScreenAdapter.setScaledMarginRight(tvTitle, 14);
      ScreenAdapter.setScaledMarginTop(tvTitle, 10);
      ScreenAdapter.setScaledPaddingLeft(tvTitle, 20);
      ScreenAdapter.setScaledTextSize(tvTitle, 24);
      BindingAdapters.setShape(tvTitle, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, valueColorD31F1F, 0.5f);
      ScreenAdapter.setScaledSize(tvTitle, 132, 60);
      ScreenAdapter.setScaledSize(ivIcon1, 280, 280);
      ScreenAdapter.setScaledMarginRight(ivIcon2, 24);
      ScreenAdapter.setScaledSize(ivIcon2, 32, 32);
      ScreenAdapter.setScaledMarginLeft(ivIcon3, 28);
      ScreenAdapter.setScaledSize(ivIcon3, 32, 32);
      ScreenAdapter.setScaledMarginRight(ivIcon4, 16);
      ScreenAdapter.setScaledSize(ivIcon4, 32, 32);
      ScreenAdapter.setScaledHeight(layoutTags, 32);
      ScreenAdapter.setScaledMarginTop(layoutTags, 16);
      BindingAdapters.setClickListener(rootLayout, clickListener);
      ScreenAdapter.setScaledMarginLeft(rootLayout, 24);
      BindingAdapters.setShape(rootLayout, 8, 0, 0, 0, 0, 0, colorWhite, 0, colorE6e6e6, 0, 0, 0, true, 0, 0.0f);
      ScreenAdapter.setScaledSize(rootLayout, 702, 280);
      ScreenAdapter.setScaledTextSize(tvLabel1, 34);
      ScreenAdapter.setScaledMarginLeft(tvLabel2, 16);
      ScreenAdapter.setScaledMarginRight(tvLabel2, 16);
      ScreenAdapter.setScaledMarginTop(tvLabel2, 16);
      ScreenAdapter.setScaledTextSize(tvLabel2, 26);
      ScreenAdapter.setScaledMarginTop(tvLabel3, 16);
      ScreenAdapter.setScaledTextSize(tvLabel3, 20);
      ScreenAdapter.setScaledMarginTop(tvLabel4, 16);
      ScreenAdapter.setScaledTextSize(tvLabel4, 22);
      ScreenAdapter.setScaledMarginBottom(tvLabel5, 3);
      ScreenAdapter.setScaledTextSize(tvLabel5, 22);
    }
    // Loads the goods images and coupon tags and sets the five texts. With null goods each one
    // receives null.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.loadImage(this.ivIcon1, goodsThumbnailUrl, 16, 3);
      BindingAdapters.loadImage(this.ivIcon2, buyerImg0Value, 1);
      BindingAdapters.loadImage(this.ivIcon3, buyerImg1Value, 1);
      BindingAdapters.loadImage(this.ivIcon4, buyerImg2Value, 1);
      BindingAdapters.setCouponTags(this.layoutTags, goodsTagResult);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel1, goodsDiscountPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel2, goodsName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel3, tvLabel3Text);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel4, shopName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel5, tvLabel5Text);
    }
    // Applies the margins computed above. They are valid here because this test uses the same mask
    // as selectedDirty.
    if ((dirtyFlags & 0xaL) != 0) {
      ScreenAdapter.setScaledMarginTop(this.rootLayout, layoutMarginTop);
      ScreenAdapter.setScaledMarginBottom(this.rootLayout, layoutMarginBottom);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    GoodsBean goodsValue = goods;
    HomeBotTabFragmentVM vmValue = vm;

    if (vmValue != null) {
      vmValue.onGoodsClick(callbackArg_0, goodsValue);
    }
  }
}
