/*
 * Abstract data-binding holder that exposes two text views of a layout as final fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {

    public final TextView textViewFirst;

    public final TextView textViewSecond;

    /**
     * closeView is taken but not kept.
     */
    public BaseTwoTextBinding(Object bindingComponent, View root, int localFieldCount, View closeView, TextView textViewFirst, TextView textViewSecond) {
        super(bindingComponent, root, localFieldCount);
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
