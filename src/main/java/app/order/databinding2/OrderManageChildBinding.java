/*
 * Base binding for an order management child page. It keeps the view pager that the subclass
 * passes in and holds the child view model.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl;

public abstract class OrderManageChildBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public OrderManageChildViewModl mViewModel;

    public OrderManageChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
