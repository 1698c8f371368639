/*
 * Binds a search-result dialog layout to its view model. It fills the product image, name, prices,
 * coupon and rate labels from the view model's observable resolve result, and it routes three
 * button clicks to the view model or the navigation router. A dirty mask, guarded by synchronizing
 * on the binding, collects changes from setViewModel, the observed resolve field and
 * invalidateAll. executeBindings reads and clears the mask in one step and re-applies only the
 * parts whose bits are set. Sizing, click wiring and shape backgrounds run only when the layout
 * bit is set, and the constructor sets that bit by calling invalidateAll last.
 */
package app.databinding2;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.fragment.app.DialogFragment;

import com.velvoria.android.common.bean.PddOptimization;
import com.velvoria.android.common.bean.PddSubsidyPre;
import com.velvoria.android.common.bean.ResolveBean;
import com.velvoria.android.common.bean.ResolveItemBean;
import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

import java.lang.ref.WeakReference;

import app.databinding.ColorRes;
import h.j.a.e.click.PositionClickListener;
import app.jump.resource.NavigationRouter;
import h.j.a.e.share.CopyTextHandler;
import h.j.a.e.share.IgnoreResultHandler;
import h.j.a.e.share.ShareHandler;
import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding implements the click callback itself, so each PositionClickListener created in the
 * constructor reports back here with its own source id.
 */
public class GoodsResolveBinding extends CommonSearchDialogBinding implements PositionClickListener.ItemClickCallback {

    /** Bit 0: resolve result changed, bit 1: viewModel changed, bit 2: static layout setup pending. */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    /**
     * These are the listeners for the copy button, the coupon button and the goods card, created
     * with the ids 2, 3 and 1 that onItemClick switches on.
     */
    public final View.OnClickListener copyClickListener;
    public final View.OnClickListener couponClickListener;
    public final View.OnClickListener cardClickListener;
    public final TextView priceUnitView;
    public final TextView discountPriceView;

    public GoodsResolveBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the 15 tagged views of the inflated layout into an array in one pass, and the
        // private constructor picks views from that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
    }

    // The layout's views are mapped once and handed over here.
    private GoodsResolveBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Hands the mapped views to the parent in its parameter order and reserves one observable
        // slot, which executeBindings uses for the view model's resolve field.
        super(bindingComponent, root, 1, (ShapeTextView) views[5], (ImageView) views[14], (View) views[13], (TextView) views[12], (View) views[2], (ImageView) views[3], (TextView) views[11], (TextView) views[4], (ShapeTextView) views[7], (TextView) views[8], (ShapeTextView) views[6], (TextView) views[1]);
        // Clears the placeholder tags that mapBindings read, so afterwards only the root carries a
        // tag, the binding itself.
        this.perquisiteView.setTag((Object) null);
        this.headerImage.setTag((Object) null);
        this.spaceView.setTag((Object) null);
        this.getCouponButton.setTag((Object) null);
        this.goodsCard.setTag((Object) null);
        this.goodsImage.setTag((Object) null);
        this.copyLinkButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag((Object) null);
        this.priceUnitView = (TextView) views[10];
        this.priceUnitView.setTag((Object) null);
        this.discountPriceView = (TextView) views[9];
        this.discountPriceView.setTag((Object) null);
        this.goodsNameView.setTag((Object) null);
        this.couponPriceView.setTag((Object) null);
        this.priceLabelView.setTag((Object) null);
        this.rateView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        this.copyClickListener = new PositionClickListener(this, 2);
        this.couponClickListener = new PositionClickListener(this, 3);
        this.cardClickListener = new PositionClickListener(this, 1);
        // This call must come last because the listeners and views have to exist first. It
        // replaces the initial -1 with the layout bit alone and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 is the goods card, which the view model handles. Nothing happens while no view
        // model is set.
        if (sourceId == 1) {
            CommonSearchDialogVM dialogVM = this.viewModel;
            // The byte comparison only tests whether the view model is non-null.
            if ((dialogVM != null ? (byte) 1 : (byte) 0) != 0) {
                dialogVM.onDetailClick(view);
            }
        } else if (sourceId == 2) {
            CommonSearchDialogVM dialogVM2 = this.viewModel;
            if ((dialogVM2 != null ? (byte) 1 : (byte) 0) != 0) {
                NavigationRouter.RouteNavigator navigationRouter = NavigationRouter.router;
                Activity activity = BindingAdapters.getActivity(view);
                ResolveBean resolveBean2 = dialogVM2.resolveData.get();
                ResolveItemBean item = resolveBean2 != null ? resolveBean2.getItem() : null;
                String goodsSign = item != null ? item.getGoodsSign() : null;
                // A missing resolve result, item or sign all become an empty string, so navigation
                // is still attempted.
                if (goodsSign == null) {
                    goodsSign = "";
                }
                NavigationRouter.RouteNavigator.navigate(navigationRouter, activity, 1, 1, 3, goodsSign, null, null, CopyTextHandler.instance, 96);
                // The dialog is held weakly. If the reference is unset or already cleared,
                // dismissal is skipped without error.
                WeakReference<DialogFragment> weakReference = dialogVM2.dialogRef;
                DialogFragment dialog;
                if (weakReference != null && (dialog = weakReference.get()) != null) {
                    dialog.dismiss();
                }
            }
        } else if (sourceId == 3) {
            CommonSearchDialogVM dialogVM3 = this.viewModel;
            if ((dialogVM3 != null ? (byte) 1 : (byte) 0) != 0) {
                ResolveItemBean resolveItemBean;
                PddOptimization pddOptimization;
                Boolean pddOptimizationStatus;
                PddSubsidyPre pddSubsidyPre;
                Boolean pddSubsidyPreStatus;
                ResolveBean resolveBean3 = dialogVM3.resolveData.get();
                // The first choice needs the optimization status to be present and true. A null
                // anywhere along the chain (resolve result, item, optimization, status) falls
                // through to the next check.
                if (!(resolveBean3 == null || (resolveItemBean = resolveBean3.getItem()) == null || (pddOptimization = resolveItemBean.getPddOptimization()) == null || (pddOptimizationStatus = pddOptimization.getPddOptimizationStatus()) == null || !pddOptimizationStatus.booleanValue())) {
                    NavigationRouter.RouteNavigator navigationRouter2 = NavigationRouter.router;
                    Activity activity2 = BindingAdapters.getActivity(view);
                    ResolveBean resolveBean4 = dialogVM3.resolveData.get();
                    ResolveItemBean item2 = resolveBean4 != null ? resolveBean4.getItem() : null;
                    String goodsSign2 = item2 != null ? item2.getGoodsSign() : null;
                    if (goodsSign2 == null) {
                        goodsSign2 = "";
                    }
                    NavigationRouter.RouteNavigator.navigate(navigationRouter2, activity2, 1, 1, 2, goodsSign2, null, null, null, 224);
                } else {
                    ResolveBean resolveBean5 = dialogVM3.resolveData.get();
                    // The second choice checks the subsidy status with the same null rules and
                    // uses the same navigation arguments as the first.
                    if (!(resolveBean5 == null || (resolveItemBean = resolveBean5.getItem()) == null || (pddSubsidyPre = resolveItemBean.getPddSubsidyPre()) == null || (pddSubsidyPreStatus = pddSubsidyPre.getPddSubsidyPreStatus()) == null || !pddSubsidyPreStatus.booleanValue())) {
                        NavigationRouter.RouteNavigator navigationRouter3 = NavigationRouter.router;
                        Activity activity3 = BindingAdapters.getActivity(view);
                        ResolveBean resolveBean6 = dialogVM3.resolveData.get();
                        ResolveItemBean item3 = resolveBean6 != null ? resolveBean6.getItem() : null;
                        String goodsSign3 = item3 != null ? item3.getGoodsSign() : null;
                        if (goodsSign3 == null) {
                            goodsSign3 = "";
                        }
                        NavigationRouter.RouteNavigator.navigate(navigationRouter3, activity3, 1, 1, 2, goodsSign3, null, null, null, 224);
                    } else {
                        ResolveBean resolveBean7 = dialogVM3.resolveData.get();
                        ResolveItemBean item7;
                        // The third choice needs isNeedPddAuth to equal Integer 1. areEqual
                        // tolerates a null value, which simply fails the test, and this navigation
                        // sends no goods sign.
                        if (resolveBean7 != null && (item7 = resolveBean7.getItem()) != null && Intrinsics.areEqual(item7.isNeedPddAuth(), Integer.valueOf(1))) {
                            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(view), 1, 1, 0, null, null, null, IgnoreResultHandler.instance, 112);
                        } else {
                            // The fallback navigates with the goods sign and a ShareHandler built
                            // on the clicked view.
                            NavigationRouter.RouteNavigator navigationRouter4 = NavigationRouter.router;
                            Activity activity4 = BindingAdapters.getActivity(view);
                            ResolveBean resolveBean9 = dialogVM3.resolveData.get();
                            ResolveItemBean item4 = resolveBean9 != null ? resolveBean9.getItem() : null;
                            String goodsSign4 = item4 != null ? item4.getGoodsSign() : null;
                            if (goodsSign4 == null) {
                                goodsSign4 = "";
                            }
                            NavigationRouter.RouteNavigator.navigate(navigationRouter4, activity4, 1, 1, 3, goodsSign4, null, null, new ShareHandler(view), 96);
                        }
                    }
                }
                WeakReference<DialogFragment> weakReference2 = dialogVM3.dialogRef;
                DialogFragment dialogFragment;
                if (!(weakReference2 == null || (dialogFragment = weakReference2.get()) == null)) {
                    dialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * The view model is stored before bit 1 (value 2) is marked, so the rebind requested below
     * reads the new reference.
     */
    public void setViewModel(CommonSearchDialogVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 14 is the same id that setVariable maps to this view model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 14 is accepted. Any other id returns false, telling the caller the variable was
        // not consumed.
        if (14 == variableId) {
            setViewModel((CommonSearchDialogVM) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the resolve field registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeResolveResult(fieldId);
    }

    public final boolean onChangeResolveResult(int fieldId) {
        // Only change id 0 marks bit 0. Other field ids report no change and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The mask is read and cleared under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommonSearchDialogVM dialogVM = this.viewModel;
        boolean showPerquisite = false;
        // The layout bit (value 4) controls the setup block. Colours are resolved only then, and
        // the zero placeholders are never applied because the styling block has the same
        // condition.
        long layoutDirty = dirty & 4L;
        int colorF4F4F4;
        int colorD31F1F;
        if (layoutDirty != 0L) {
            colorF4F4F4 = ColorRes.color_F4F4F4;
            colorD31F1F = ColorRes.color_D31F1F;
        } else {
            colorF4F4F4 = 0;
            colorD31F1F = 0;
        }
        String perquisite = null;
        // Mask 7 covers the resolve, view-model and layout bits, so a new view model, a changed
        // resolve result and the first pass all refill the texts. For example, after setViewModel
        // alone the mask is 2, which gives resolveDirty 2 and layoutDirty 0.
        long resolveDirty = dirty & 7L;
        String getCouponText;
        String goodsName;
        String couponPrice;
        String copyUrlText;
        String goodsDiscountPrice;
        boolean showRate;
        String goodsThumbnailUrl;
        Spanned rateText;
        boolean showCouponPrice;
        if (resolveDirty != 0L) {
            ObservableField<ResolveBean> resolveField = dialogVM != null ? dialogVM.resolveData : null;
            // Re-registers the current view model's resolve field as local field 0, or clears the
            // slot when there is no view model. Later changes to that field then arrive through
            // onFieldChange.
            updateRegistration(0, resolveField);
            ResolveBean resolveBean;
            if (resolveField != null) {
                resolveBean = resolveField.get();
            } else {
                resolveBean = null;
            }
            ResolveItemBean resolveItemBean;
            if (resolveBean != null) {
                resolveItemBean = resolveBean.getItem();
            } else {
                resolveItemBean = null;
            }
            String rate = null;
            boolean couponPriceShown = false;
            // With no item, every text becomes null and every visibility flag false, so the views
            // are cleared rather than left with stale values.
            if (resolveItemBean != null) {
                showPerquisite = resolveItemBean.isShowPerquisite();
                goodsThumbnailUrl = resolveItemBean.getGoodsThumbnailUrl();
                getCouponText = resolveItemBean.returnGetCoupon();
                perquisite = resolveItemBean.returnPerquisite();
                goodsName = resolveItemBean.getGoodsName();
                couponPriceShown = resolveItemBean.isShowCouponPrice();
                couponPrice = resolveItemBean.returnCouponPrice();
                copyUrlText = resolveItemBean.returnCopyUrl();
                rate = resolveItemBean.returnRate();
                goodsDiscountPrice = resolveItemBean.getGoodsDiscountPrice();
                showRate = resolveItemBean.isShowRate();
            } else {
                goodsThumbnailUrl = null;
                getCouponText = null;
                goodsName = null;
                couponPrice = null;
                copyUrlText = null;
                goodsDiscountPrice = null;
                showRate = false;
            }
            // A null rate, including when the item is missing, leaves the rate text null.
            rateText = rate != null ? Html.fromHtml(rate) : null;
            showCouponPrice = couponPriceShown;
        } else {
            goodsThumbnailUrl = null;
            getCouponText = null;
            rateText = null;
            goodsName = null;
            couponPrice = null;
            copyUrlText = null;
            goodsDiscountPrice = null;
            showCouponPrice = false;
            showRate = false;
        }
        // Visibility and text are written together for the perquisite, coupon-price and rate
        // labels, so a hidden label also loses its old text.
        if (resolveDirty != 0L) {
            TextViewBindingAdapter.setText(this.perquisiteView, perquisite);
            BindingAdapters.setVisible(this.perquisiteView, Boolean.valueOf(showPerquisite));
            TextViewBindingAdapter.setText(this.getCouponButton, getCouponText);
            BindingAdapters.loadImageWithOptions(this.goodsImage, goodsThumbnailUrl, 4, 5);
            TextViewBindingAdapter.setText(this.copyLinkButton, copyUrlText);
            TextViewBindingAdapter.setText(this.discountPriceView, goodsDiscountPrice);
            TextViewBindingAdapter.setText(this.goodsNameView, goodsName);
            TextViewBindingAdapter.setText(this.couponPriceView, couponPrice);
            BindingAdapters.setVisible(this.couponPriceView, Boolean.valueOf(showCouponPrice));
            TextViewBindingAdapter.setText(this.rateView, rateText);
            BindingAdapters.setVisible(this.rateView, Boolean.valueOf(showRate));
        }
        // This setup does not depend on data, so it runs only on the first pass or after
        // invalidateAll. The sizes go through ScreenAdapter, and the three click listeners are
        // attached here.
        if (layoutDirty != 0L) {
            ScreenAdapter.setHeight(this.perquisiteView, 32);
            ScreenAdapter.setMarginTop(this.perquisiteView, 8);
            ScreenAdapter.setPaddingHorizontal(this.perquisiteView, 8);
            ScreenAdapter.setTextSize(this.perquisiteView, 22);
            ScreenAdapter.setMarginTop(this.headerImage, 72);
            ScreenAdapter.setHeight(this.spaceView, 48);
            BindingAdapters.setOnClick(this.getCouponButton, this.couponClickListener);
            ScreenAdapter.setMarginTop(this.getCouponButton, 24);
            ScreenAdapter.setTextSize(this.getCouponButton, 32);
            // The coupon and copy buttons get the same shape arguments and differ only in the
            // colour placed in two slots.
            BindingAdapters.setShapeBackground(this.getCouponButton, 8, 0, 0, 0, 0, 0, colorF4F4F4, 0, colorF4F4F4, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setSize(this.getCouponButton, 596, 80);
            BindingAdapters.setOnClick(this.goodsCard, this.cardClickListener);
            ScreenAdapter.setMarginTop(this.goodsCard, 32);
            ScreenAdapter.setSize(this.goodsCard, 596, 252);
            ScreenAdapter.setMarginStart(this.goodsImage, 16);
            ScreenAdapter.setSize(this.goodsImage, 220, 220);
            BindingAdapters.setOnClick(this.copyLinkButton, this.copyClickListener);
            ScreenAdapter.setMarginTop(this.copyLinkButton, 34);
            ScreenAdapter.setTextSize(this.copyLinkButton, 32);
            BindingAdapters.setShapeBackground(this.copyLinkButton, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setSize(this.copyLinkButton, 596, 80);
            ScreenAdapter.setWidth(this.rootLayout, 660);
            ScreenAdapter.setMarginBottom(this.priceUnitView, 20);
            ScreenAdapter.setTextSize(this.priceUnitView, 24);
            ScreenAdapter.setTextSize(this.discountPriceView, 40);
            ScreenAdapter.setMarginStart(this.goodsNameView, 16);
            ScreenAdapter.setMarginEnd(this.goodsNameView, 16);
            ScreenAdapter.setTextSize(this.goodsNameView, 28);
            ScreenAdapter.setHeight(this.couponPriceView, 32);
            ScreenAdapter.setMarginTop(this.couponPriceView, 48);
            ScreenAdapter.setPaddingHorizontal(this.couponPriceView, 8);
            ScreenAdapter.setTextSize(this.couponPriceView, 22);
            ScreenAdapter.setTextSize(this.priceLabelView, 24);
            ScreenAdapter.setHeight(this.rateView, 32);
            ScreenAdapter.setMarginStart(this.rateView, 8);
            ScreenAdapter.setMarginTop(this.rateView, 8);
            ScreenAdapter.setPaddingHorizontal(this.rateView, 8);
            ScreenAdapter.setTextSize(this.rateView, 22);
            ScreenAdapter.setTextSize(this.titleView, 32);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the initial -1 before the constructor runs
        // invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten with the layout bit alone. Mask 7 includes that bit, so the
            // next pass also refills every data view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
