/*
 * Base binding for the order management screen. It keeps the container, the sliding tab layout and
 * the view pager that the subclass passes in, and it declares no binding variables.
 */
package app.order.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.common.widget.SlidingTabLayout;

public abstract class OrderManageBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    public OrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
