/*
 * Abstract binding base that holds the Item variable and the BannerView passed in by a subclass,
 * which stores the view right after the ViewDataBinding constructor runs.
 */
package app.detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lany.banner.BannerView;
import com.velvoria.android.detail.bean.Item;

public abstract class BannerItemBinding extends ViewDataBinding {

    // variables
    public Item item;
    // views
    public final BannerView bannerView;


    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

}
