/*
 * Declares the typed view handles and the view-model slot for a search-result dialog layout on top
 * of the data-binding base class. A concrete subclass maps the inflated views and passes them into
 * the constructor, which stores each one once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

public abstract class CommonSearchDialogBinding2 extends ViewDataBinding {

    public CommonSearchDialogVM mVm;

    public final ShapeTextView rateBadgeView;
    public final ImageView headerImageView;
    public final View dividerView;
    public final View couponButton;
    public final ImageView goodsImageView;
    public final TextView priceView;
    public final TextView copyUrlView;
    public final ShapeTextView goodsTitleView;
    public final TextView couponPriceView;
    public final ShapeTextView shareButton;
    public final TextView rateTextView;

    /**
     * Each field takes the view at the matching parameter position, not the parameter with the
     * same name, so a subclass must pass views in exactly this order. localFieldCount goes to the
     * base class unchanged.
     */
    public CommonSearchDialogBinding2(Object bindingComponent, View root, int localFieldCount, ShapeTextView perquisiteView, ImageView headerImage, View spaceView, View goodsCard, ImageView goodsImage, TextView copyLinkButton, TextView goodsNameView, ShapeTextView couponPriceView, TextView priceLabelView, ShapeTextView rateView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rateBadgeView = perquisiteView;
        this.headerImageView = headerImage;
        this.dividerView = spaceView;
        this.couponButton = goodsCard;
        this.goodsImageView = goodsImage;
        this.priceView = copyLinkButton;
        this.copyUrlView = goodsNameView;
        this.goodsTitleView = couponPriceView;
        this.couponPriceView = priceLabelView;
        this.shareButton = rateView;
        this.rateTextView = titleView;
    }

}
