/*
 * Abstract base that holds the bean and expand-view variables read by OrderExpandDetailBinding's
 * executeBindings() and click handler, and forwards construction to ViewDataBinding.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderExpandBaseBinding extends ViewDataBinding {


    public com.velvoria.android.order.bean.OrderExpandBean expandBean;

    public com.velvoria.android.order.view.OrderExpandView expandView;

    public OrderExpandBaseBinding(final Object baseVHComponent, final View root, final int onTabFragmentListener) {
        super(baseVHComponent, root, onTabFragmentListener);
    }

}
