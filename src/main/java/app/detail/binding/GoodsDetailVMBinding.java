/*
 * Abstract binding base that declares an Item and a GoodsDetailVM as variables. It keeps the title
 * TextView and the ImageView given by its subclass, assigning them right after the ViewDataBinding
 * constructor runs.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.detail.bean.Item;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

public abstract class GoodsDetailVMBinding extends ViewDataBinding {

    // variables
    public Item item;
    public GoodsDetailVM vm;
    // views
    public final TextView titleText;
    public final ImageView icon;


    public GoodsDetailVMBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
    }

}
