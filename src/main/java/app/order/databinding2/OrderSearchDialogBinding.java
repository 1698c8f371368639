/*
 * Base binding for the order search dialog. It keeps the cancel text view that the subclass passes
 * in and holds the dialog's view model.
 */
package app.order.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.order.ui.search.OrderSearchDialogVM;

public abstract class OrderSearchDialogBinding extends ViewDataBinding {
    public final TextView cancelText;
    public OrderSearchDialogVM mViewModel;

    public OrderSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
    }
}
