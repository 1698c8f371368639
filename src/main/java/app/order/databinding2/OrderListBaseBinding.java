/*
 * Abstract base that holds the view-model variable read by OrderListHeaderBinding, and forwards
 * construction, including its observable-slot count, to ViewDataBinding.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderListBaseBinding extends ViewDataBinding {


    public com.velvoria.android.order.ui.manage.order.OrderListViewModel viewModel;

    public OrderListBaseBinding(final Object baseVHComponent, final View root, final int onTabFragmentListener) {
        super(baseVHComponent, root, onTabFragmentListener);
    }

}
