/*
 * Base data-binding class for the home screen layout. It extends ViewDataBinding and keeps final
 * references to the app bar, the pager and two recycler views, plus a mutable view model field. A
 * concrete binding passes in the views found in the inflated layout through the constructor, and
 * updates then run through the ViewDataBinding rebind cycle.
 */
package app.home.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.home.ui.home.HomeSearchView;
import com.velvoria.android.home.ui.home.HomeTopRecycleView;
import com.velvoria.android.home.ui.home.HomeViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ViewPager viewPager;

    public final RecyclerView topRecycler;

    public final HomeTopRecycleView recycleView;

    /**
     * Not final and not set in the constructor, so it stays null until code assigns it.
     */
    public HomeViewModel viewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding; _localFieldCount sizes the table
     * of observables that a subclass can register with updateRegistration.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, HomeSearchView searchView, ViewPager viewPager,
        MySmartRefreshLayout refreshLayout, NestedScrollView refreshHeader,
        RecyclerView topRecycler, HomeTopRecycleView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.viewPager = viewPager;
        this.topRecycler = topRecycler;
        this.recycleView = recycleView;
    }
}
