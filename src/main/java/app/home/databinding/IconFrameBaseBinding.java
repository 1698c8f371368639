/*
 * Abstract binding base storing the icon ImageView and the ShapeFrameLayout given by the subclass
 * constructor. IconFrameBinding fills them from mapped views at indexes 2 and 1.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.shape.ShapeFrameLayout;

abstract public class IconFrameBaseBinding extends ViewDataBinding {

    // UI fields
    public final ImageView icon;
    public final ShapeFrameLayout frame;


    public IconFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ShapeFrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.frame = frame;
    }


}
