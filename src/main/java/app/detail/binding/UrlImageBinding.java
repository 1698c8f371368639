/*
 * Abstract binding base holding a url string variable and the ImageView that its subclass passes
 * to the constructor.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class UrlImageBinding extends ViewDataBinding {

    // variables
    public String url;
    // views
    public final ImageView imageView;


    public UrlImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
