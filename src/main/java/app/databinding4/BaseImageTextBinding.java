/*
 * Abstract data-binding holder that exposes one icon view and three text views of a layout as
 * final fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    public final ImageView ivIcon;

    public final TextView tvFirst;

    public final TextView tvSecond;

    public final TextView tvThird;

    /**
     * The argument order differs from the field order: the icon comes between the second and third
     * text views, and closeView is dropped.
     */
    public BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvFirst, View closeView, TextView tvSecond, ImageView ivIcon, TextView tvThird) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.ivIcon = ivIcon;
        this.tvThird = tvThird;
    }
}
