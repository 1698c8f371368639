/*
 * Holds the view references and bound variables shared by the goods-row binding. A subclass looks
 * up the views, hands them to this constructor, and assigns goods, vm and selected through its
 * setters before its executeBindings reads them.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.HomeAndSearchCommonVM;

public abstract class GoodsItemBaseBinding extends ViewDataBinding {

    public final ImageView ivThumbnail;
    public final ImageView ivBuyerOne;
    public final ImageView ivBuyerTwo;
    public final ImageView ivBuyerThree;
    public final LinearLayout tagContainer;
    public final TextView tvDiscountPrice;
    public final TextView tvEarnHint;
    public final TextView tvGoodsName;
    public final TextView tvSalesTip;
    public final TextView tvShopName;
    public final TextView tvEarnAmount;

    /**
     * These start null. The concrete binding's setters assign them and mark dirty bits, so writing
     * a field directly changes nothing on screen until some other bit triggers a pass.
     */
    public GoodsBean goods;
    public HomeAndSearchCommonVM vm;
    public Boolean selected;

    public GoodsItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView ivThumbnail,
                                ImageView ivBuyerOne, ImageView ivBuyerTwo, ImageView ivBuyerThree,
                                LinearLayout tagContainer,
                                TextView tvDiscountPrice, TextView tvEarnHint, TextView tvGoodsName,
                                TextView tvSalesTip, TextView tvShopName, TextView tvEarnAmount) {
        // localFieldCount sizes the base class's table of observable registrations;
        // GoodsItemBinding passes 0 because it registers none.
        super(bindingComponent, root, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.ivBuyerOne = ivBuyerOne;
        this.ivBuyerTwo = ivBuyerTwo;
        this.ivBuyerThree = ivBuyerThree;
        this.tagContainer = tagContainer;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvEarnHint = tvEarnHint;
        this.tvGoodsName = tvGoodsName;
        this.tvSalesTip = tvSalesTip;
        this.tvShopName = tvShopName;
        this.tvEarnAmount = tvEarnAmount;
    }
}
