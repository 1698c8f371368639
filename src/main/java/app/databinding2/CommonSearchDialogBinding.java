/*
 * Abstract base for the search dialog binding: it keeps the dialog's twelve views in final fields
 * and holds the view model variable, with no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

/**
 * Base binding for the common search dialog.
 * <p>
 * Holds the dialog's views and its {@link CommonSearchDialogVM}.
 */
public abstract class CommonSearchDialogBinding extends ViewDataBinding {

    /**
     * Views are stored by argument position, not by matching name: primaryButton goes to
     * perquisiteView, icon to headerImage, titleText to getCouponButton, and so on to footerText
     * in titleView. Callers must pass the views in this order.
     */
    public CommonSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView primaryButton, ImageView icon, View divider, TextView titleText,
            View separator, ImageView closeIcon, TextView hintText, TextView subtitleText,
            ShapeTextView secondaryButton, TextView emptyText, ShapeTextView actionButton,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.perquisiteView = primaryButton;
        this.headerImage = icon;
        this.spaceView = divider;
        this.getCouponButton = titleText;
        this.goodsCard = separator;
        this.goodsImage = closeIcon;
        this.copyLinkButton = hintText;
        this.goodsNameView = subtitleText;
        this.couponPriceView = secondaryButton;
        this.priceLabelView = emptyText;
        this.rateView = actionButton;
        this.titleView = footerText;
    }

    public final ShapeTextView perquisiteView;

    public final ImageView headerImage;

    public final View spaceView;

    public final TextView getCouponButton;

    public final View goodsCard;

    public final ImageView goodsImage;

    public final TextView copyLinkButton;

    public final TextView goodsNameView;

    public final ShapeTextView couponPriceView;

    public final TextView priceLabelView;

    public final ShapeTextView rateView;

    public final TextView titleView;

    /**
     * Unlike the view fields, this is neither final nor set by the constructor, so it stays null
     * until assigned.
     */
    public CommonSearchDialogVM viewModel;
}
