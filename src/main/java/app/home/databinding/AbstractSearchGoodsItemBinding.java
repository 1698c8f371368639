/*
 * Carries the same eleven child views as the home goods card, but for search results, pairing each
 * GoodsBean with a SearchAllResultVM. The constructor takes the views already resolved from the
 * layout and forwards the root and observed-field count to ViewDataBinding. The remaining fields
 * start null.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.SearchAllResultVM;

public abstract class AbstractSearchGoodsItemBinding extends ViewDataBinding {

    public final TextView earnView;
    public final ImageView thumbnailView;
    public final ImageView buyerImageView;
    public final ImageView buyerImageView1;
    public final ImageView buyerImageView2;
    public final LinearLayout tagLayout;
    public final TextView discountPriceView;
    public final TextView nameView;
    public final TextView salesTipView;
    public final TextView shopNameView;
    public final TextView couponView;

    /**
     * Plain public fields: assigning one here records no change and requests no rebind by itself.
     */
    public GoodsBean mItem;
    public Boolean mFlag;
    public SearchAllResultVM mViewModel;

    /**
     * Each view argument is stored as given, with no cast or null check, so the caller must pass
     * views that match the layout.
     */
    public AbstractSearchGoodsItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView earnView
            , ImageView thumbnailView
            , ImageView buyerImageView
            , ImageView buyerImageView1
            , ImageView buyerImageView2
            , LinearLayout tagLayout
            , TextView discountPriceView
            , TextView nameView , TextView salesTipView, TextView shopNameView, TextView couponView) {
        super(bindingComponent, root, localFieldCount);
        this.earnView = earnView;
        this.thumbnailView = thumbnailView;
        this.buyerImageView = buyerImageView;
        this.buyerImageView1 = buyerImageView1;
        this.buyerImageView2 = buyerImageView2;
        this.tagLayout = tagLayout;
        this.discountPriceView = discountPriceView;
        this.nameView = nameView;
        this.salesTipView = salesTipView;
        this.shopNameView = shopNameView;
        this.couponView = couponView;
    }
}
