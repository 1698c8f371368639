package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

/**
 * Holds the search-dialog views shared by subclasses, filled once by the constructor from the
 * mapped layout.
 */
public abstract class CommonSearchDialogBinding2 extends ViewDataBinding {

    /**
     * The binding's view model variable, which concrete bindings set and read.
     */
    public CommonSearchDialogVM viewModel2;

    public final ShapeTextView perquisiteView;
    public final ImageView headerImage;
    public final View spaceView;
    public final View goodsCard;
    public final ImageView goodsImage;
    public final TextView copyLinkButton;
    public final TextView goodsNameView;
    public final ShapeTextView couponPriceView;
    public final TextView priceLabelView;
    public final ShapeTextView rateView;
    public final TextView titleView;

    /**
     * localFieldCount is the number of observable fields that subclasses register.
     */
    public CommonSearchDialogBinding2(Object obj, View view2, int localFieldCount, ShapeTextView perquisiteView, ImageView headerImage, View spaceView, View goodsCard, ImageView goodsImage, TextView copyLinkButton, TextView goodsNameView, ShapeTextView couponPriceView, TextView priceLabelView, ShapeTextView rateView, TextView titleView) {
        super(obj, view2, localFieldCount);
        this.perquisiteView = perquisiteView;
        this.headerImage = headerImage;
        this.spaceView = spaceView;
        this.goodsCard = goodsCard;
        this.goodsImage = goodsImage;
        this.copyLinkButton = copyLinkButton;
        this.goodsNameView = goodsNameView;
        this.couponPriceView = couponPriceView;
        this.priceLabelView = priceLabelView;
        this.rateView = rateView;
        this.titleView = titleView;
    }

}
