/*
 * Binds a search result dialog to a CommonSearchDialogVM. The view model's resolveData observable
 * supplies an item whose name, prices, perquisite text, rate and thumbnail fill the dialog's
 * views, and two click listeners route taps to the view model's detail and finish actions. setVm
 * and changes to resolveData set dirty bits and request a rebind; executeBindings then registers
 * resolveData again on local slot 0, reads the item once, and writes all item-driven views
 * together. Fixed sizes, margins, text sizes, the shape and the click listeners are applied only
 * on the full-invalidation pass that the constructor requests.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;
import app.databinding.ColorRes;
import app.layout.ScreenAdapter;
import com.velvoria.android.common.bean.ResolveBean;
import com.velvoria.android.common.bean.ResolveItemBean;
import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

public class SearchDialogBinding extends CommonSearchDialogBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id map, mapBindings fills all fourteen slots by itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountPriceText;
    /**
     * Carries source id 2, which onItemClick handles as vm.finish; it is attached to priceView.
     */
    @Nullable
    public final View.OnClickListener dismissClickListener;
    /**
     * Carries source id 1, which onItemClick handles as vm.onDetailClick; it is attached to
     * couponButton.
     */
    @Nullable
    public final View.OnClickListener searchClickListener;

    public SearchDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 14 view slots, indexed 0 to 13 in the casts of the private constructor.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Eleven views are passed by position to CommonSearchDialogBinding2; slots 0, 9 and 10 are
        // kept in this class as rootLayout, discountPriceText and priceText.
        super(component, root, 1
        , (ShapeTextView) bindings[5], (ImageView) bindings[13], (View) bindings[12], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[11], (TextView) bindings[4], (ShapeTextView) bindings[7], (TextView) bindings[8], (ShapeTextView) bindings[6], (TextView) bindings[1]);
        this.rateBadgeView.setTag(null);
        this.headerImageView.setTag(null);
        this.dividerView.setTag(null);
        this.couponButton.setTag(null);
        this.goodsImageView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.discountPriceText = (TextView) bindings[9];
        this.discountPriceText.setTag(null);
        this.copyUrlView.setTag(null);
        this.goodsTitleView.setTag(null);
        this.couponPriceView.setTag(null);
        this.shareButton.setTag(null);
        this.rateTextView.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 select the branches of onItemClick; both listeners exist before
        // invalidateAll, so the first pass can attach them.
        dismissClickListener = new PositionClickListener(this, 2);
        searchClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit: it falls in the 0x7 mask and is the only bit
                // that enables the fixed layout block.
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

    // variable id 14 is vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setVm((CommonSearchDialogVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setVm(@Nullable CommonSearchDialogVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new view model; it is inside the 0x7 mask, so resolveData is read again
            // and registered again from the new vm.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the resolveData observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVm(fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 marks a resolveData change; like 0x2 it refreshes the item views but not
                    // the fixed layout.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes during the pass set bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmResolveDataItemReturnRate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowPerquisite_ = false;
        ResolveBean vmResolveDataGet = null;
        String vmResolveDataItemGoodsThumbnailUrl = null;
        boolean vmResolveDataItemIsShowCouponPrice = false;
        Spanned androidDatabindingAdaptersTextBindingAdapterFromHtmlVmResolveDataItemReturnRate = null;
        int colorD31F1F = 0;
        String vmResolveDataItemReturnPerquisite = null;
        String vmResolveDataItemGetGoodsNameAndroid0 = null;
        String vmResolveDataItemReturnCouponPrice = null;
        ResolveItemBean vmResolveDataItem = null;
        String vmResolveDataItemGetGoodsDiscountPrice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowRate = false;
        CommonSearchDialogVM vm = mVm;

        // Any of the three bits starts the read, so an item change, a new vm and the first pass
        // all take this path.
        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<ResolveBean> vmResolveData = null;
                    if (vm != null) {
                        // read vm.resolveData
                        vmResolveData = vm.resolveData;
                    }

                    // This runs even with a null observable, which removes the listener left from
                    // an earlier vm.
                    updateRegistration(0, vmResolveData);

                    if (vmResolveData != null) {
                        // read vm.resolveData.get()
                        vmResolveDataGet = vmResolveData.get();
                    }

                // A null resolveData, value or item leaves every string null and every flag false,
                // and the views below receive those defaults.
                if (vmResolveDataGet != null) {
                    // read vm.resolveData.get().item
                    vmResolveDataItem = vmResolveDataGet.getItem();
                }


                // Every item value is read in one block, because all item-driven views are written
                // together under the same mask.
                if (vmResolveDataItem != null) {
                    // read vm.resolveData.get().item.returnRate()
                    vmResolveDataItemReturnRate = vmResolveDataItem.returnRate();
                    // read vm.resolveData.get().item.isShowPerquisite()
                    androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowPerquisite_ = vmResolveDataItem.isShowPerquisite();
                    // read vm.resolveData.get().item.goodsThumbnailUrl
                    vmResolveDataItemGoodsThumbnailUrl = vmResolveDataItem.getGoodsThumbnailUrl();
                    // read vm.resolveData.get().item.returnPerquisite()
                    vmResolveDataItemReturnPerquisite = vmResolveDataItem.returnPerquisite();
                    // read vm.resolveData.get().item.goodsName
                    vmResolveDataItemGetGoodsNameAndroid0 = vmResolveDataItem.getGoodsName();
                    // read vm.resolveData.get().item.isShowCouponPrice()
                    vmResolveDataItemIsShowCouponPrice = vmResolveDataItem.isShowCouponPrice();
                    // read vm.resolveData.get().item.returnCouponPrice()
                    vmResolveDataItemReturnCouponPrice = vmResolveDataItem.returnCouponPrice();
                    // read vm.resolveData.get().item.goodsDiscountPrice
                    vmResolveDataItemGetGoodsDiscountPrice = vmResolveDataItem.getGoodsDiscountPrice();
                    // read vm.resolveData.get().item.isShowRate()
                    androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowRate = vmResolveDataItem.isShowRate();
                }

                // read android.text.Html.fromHtml(vm.resolveData.get().item.returnRate())
                androidDatabindingAdaptersTextBindingAdapterFromHtmlVmResolveDataItemReturnRate = vmResolveDataItemReturnRate != null ? Html.fromHtml(vmResolveDataItemReturnRate) : null;
        }
        // Only the shape in the full-invalidation block needs the colour, so it is read only then.
        if ((dirtyFlags & 0x4L) != 0) {

                // read color.D31F1F
                colorD31F1F = ColorRes.color_D31F1F;
        }
        // Example: setVm(vm) sets 0x2; 0x2 & 0x7 is non-zero, so these writes run, while 0x2 & 0x4
        // is zero, so the fixed layout block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.rateBadgeView, vmResolveDataItemReturnPerquisite);
            // Visibility follows isShowPerquisite; with no item it gets false.
            BindingAdapters.setVisible(this.rateBadgeView, androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowPerquisite_);
            // Passes the thumbnail URL to loadImage with the fixed arguments 4 and 5.
            BindingAdapters.loadImage(this.goodsImageView, vmResolveDataItemGoodsThumbnailUrl, 4, 5);
            TextViewBindingAdapter.setText(this.discountPriceText, vmResolveDataItemGetGoodsDiscountPrice);
            TextViewBindingAdapter.setText(this.copyUrlView, vmResolveDataItemGetGoodsNameAndroid0);
            // goodsTitleView carries the coupon price text, shown according to isShowCouponPrice.
            TextViewBindingAdapter.setText(this.goodsTitleView, vmResolveDataItemReturnCouponPrice);
            BindingAdapters.setVisible(this.goodsTitleView, vmResolveDataItemIsShowCouponPrice);
            // shareButton gets the rate parsed as HTML, which is null when returnRate is null, and
            // it is shown according to isShowRate.
            TextViewBindingAdapter.setText(this.shareButton, androidDatabindingAdaptersTextBindingAdapterFromHtmlVmResolveDataItemReturnRate);
            BindingAdapters.setVisible(this.shareButton, androidxDatabindingViewDataBindingSafeUnboxVmResolveDataItemIsShowRate);
        }
        // Runs only on full invalidation, so fixed sizes, listeners and the shape are applied once
        // per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            ScreenAdapter.setScaledHeight(this.rateBadgeView, 32);
            ScreenAdapter.setScaledMarginTop(this.rateBadgeView, 8);
            ScreenAdapter.setScaledPaddingHorizontal(this.rateBadgeView, 8);
            ScreenAdapter.setScaledTextSize(this.rateBadgeView, 22);
            ScreenAdapter.setScaledMarginTop(this.headerImageView, 72);
            ScreenAdapter.setScaledHeight(this.dividerView, 32);
            // couponButton triggers source 1, the detail action.
            BindingAdapters.setOnClick(this.couponButton, searchClickListener);
            ScreenAdapter.setScaledMarginTop(this.couponButton, 32);
            ScreenAdapter.setScaledSize(this.couponButton, 596, 208);
            ScreenAdapter.setScaledMarginLeft(this.goodsImageView, 16);
            ScreenAdapter.setScaledSize(this.goodsImageView, 176, 176);
            // priceView triggers source 2, which finishes through the vm.
            BindingAdapters.setOnClick(this.priceView, dismissClickListener);
            ScreenAdapter.setScaledMarginTop(this.priceView, 34);
            ScreenAdapter.setScaledTextSize(this.priceView, 32);
            // Uses the colour read under the same 0x4 mask, at two of the argument positions.
            BindingAdapters.setShape(this.priceView, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.priceView, 596, 80);
            // The root width is set through ScreenAdapter in the same way as the child views.
            ScreenAdapter.setScaledWidth(this.rootLayout, 660);
            ScreenAdapter.setScaledMarginRight(this.priceText, 20);
            ScreenAdapter.setScaledTextSize(this.priceText, 24);
            ScreenAdapter.setScaledTextSize(this.discountPriceText, 40);
            ScreenAdapter.setScaledPaddingRight(this.copyUrlView, 16);
            ScreenAdapter.setScaledMarginLeft(this.copyUrlView, 16);
            ScreenAdapter.setScaledTextSize(this.copyUrlView, 28);
            ScreenAdapter.setScaledHeight(this.goodsTitleView, 32);
            ScreenAdapter.setScaledMarginLeft(this.goodsTitleView, 8);
            ScreenAdapter.setScaledMarginTop(this.goodsTitleView, 10);
            ScreenAdapter.setScaledPaddingHorizontal(this.goodsTitleView, 8);
            ScreenAdapter.setScaledTextSize(this.goodsTitleView, 22);
            ScreenAdapter.setScaledTextSize(this.couponPriceView, 24);
            ScreenAdapter.setScaledHeight(this.shareButton, 32);
            ScreenAdapter.setScaledMarginLeft(this.shareButton, 8);
            ScreenAdapter.setScaledMarginTop(this.shareButton, 8);
            ScreenAdapter.setScaledPaddingHorizontal(this.shareButton, 8);
            ScreenAdapter.setScaledTextSize(this.shareButton, 22);
            ScreenAdapter.setScaledTextSize(this.rateTextView, 32);
        }
    }

    // source 1: detail click, source 2: close the dialog
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // mVm is read at click time, so the current view model handles the tap; with no vm the
        // click is ignored.
        switch (sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                CommonSearchDialogVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The clicked view is passed through to the view model.
                    vm.onDetailClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                CommonSearchDialogVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Same null check as above; the view is passed to finish.
                    vm.finish(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x4
     * before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.resolveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
