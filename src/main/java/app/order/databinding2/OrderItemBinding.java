/*
 * Base binding for one order row. It holds an order bean and the list view model in public fields,
 * and its constructor passes everything to ViewDataBinding unchanged.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.order.bean.OrderBean;
import com.velvoria.android.order.ui.manage.order.OrderListViewModel;

public abstract class OrderItemBinding extends ViewDataBinding {
    public OrderBean mOrderBean;
    public OrderListViewModel mViewModel;

    public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
