/*
 * Declares an abstract ViewDataBinding base that holds three public binding variables: a child
 * view model, an Integer position and an order-type String. The constructor passes the binding
 * component, root view and observed-field count straight to ViewDataBinding.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl;

public abstract class OrderBaseBinding extends ViewDataBinding  {

    public OrderManageChildViewModl mViewModel;
    public java.lang.Integer mPosition;
    public java.lang.String mOrderType;

    public OrderBaseBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
