/*
 * Abstract data-binding holder that exposes three text views of a layout as final fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {

    public final TextView tvFirst;

    public final TextView tvSecond;

    public final TextView tvThird;

    /**
     * closeView comes first, ahead of the text views, and is not kept.
     */
    public BaseThreeTextBinding(Object bindingComponent, View root, int localFieldCount, View closeView, TextView tvFirst, TextView tvSecond, TextView tvThird) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
