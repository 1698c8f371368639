/*
 * Abstract data-binding holder that exposes four text views of a layout as final fields, for a
 * generated subclass to fill.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFourTextBinding extends ViewDataBinding {

    public final TextView tvFirst;

    public final TextView tvFourth;

    public final TextView tvSecond;

    public final TextView tvThird;

    /**
     * closeView is accepted but is never stored or used.
     */
    public BaseFourTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvFirst, View closeView, TextView tvSecond, TextView tvThird, TextView tvFourth) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
