/*
 * Builds the order-management screen as a ViewPager of tabs, with the set of tabs chosen by the
 * user type in the cached or stored init info. setupTabs fills the paired tabTitles and
 * tabFragments lists and attaches them to the pager and the tab strip. It also installs listeners
 * that keep orderRole in step with the selected tab, and the search container passes orderRole on
 * when it opens search. Tabs are built in initStatusBar if the session is already logged in, and
 * they are rebuilt on every login_success event.
 */
package app.order.manage;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.common.widget.SlidingTabLayout;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;
import com.velvoria.android.order.ui.manage.OrderManageVM;

import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.ui.util.Navigator;
import app.common.mvvm.coroutines.BaseMvvmFragment;
import app.order.databinding.OrderLayouts;
import app.order.ui.tab.TabPagerAdapter;
import app.order.databinding2.OrderManageBinding;
import app.order.manage.child.OrderManageChildFragment;
import h.j.a.l.k.order.list.OrderListFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

@Route(path = "/order/manage")
public final class OrderManageFragment extends BaseMvvmFragment<OrderManageBinding, OrderManageVM> {
    /**
     * Kept index-aligned with tabTitles: fragment i backs the tab titled tabTitles.get(i).
     */
    public ArrayList<Fragment> tabFragments = new ArrayList();
    public ArrayList<String> tabTitles = new ArrayList();
    /**
     * Becomes 2 once an after-sale tab is selected and 1 for any other tab; it is passed to the
     * search screen.
     */
    public int orderRole = 1;

    /**
     * Clears both lists first, so a repeated call, such as after a login, replaces the tabs
     * instead of appending to them.
     */
    public final void setupTabs() {
        Fragment fragment;
        this.tabTitles.clear();
        this.tabFragments.clear();
        InitInfoBean initInfo = SessionManager.initInfo;
        // Without cached init info, the stored copy is read into ref through a coroutine, waiting
        // for that read to finish before ref.element is used.
        if (initInfo == null) {
            Ref.ObjectRef ref = new Ref.ObjectRef();
            try {
                BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(ref, "init_info", InitInfoBean.class, null));
            } catch (InterruptedException e) {
                // Restores the interrupt flag; whatever ref holds at that point, possibly null, is
                // used next.
                Thread.currentThread().interrupt();
            }
            initInfo = (InitInfoBean) ref.element;
        }
        UserInfo userInfo;
        // A null init info or null user info counts as false, which gives the three-tab layout.
        boolean isRegularUser = initInfo != null && (userInfo = initInfo.getUserInfo()) != null && userInfo.isC();
        // When isC() is true the tabs are regular orders and after-sale orders; otherwise they are
        // my promotions, fan promotions and after-sale orders.
        ArrayList items = isRegularUser ? kotlin.collections.CollectionsKt.arrayListOf(new String[]{"普通订单", "售后订单"}) : kotlin.collections.CollectionsKt.arrayListOf(new String[]{"我的推广", "粉丝推广", "售后订单"});
        this.tabTitles.addAll(items);
        // Visits every index from 0 to size inclusive. With three titles size is 2, so i takes 0,
        // 1 and 2, and one fragment is added per title, keeping both lists the same length.
        int size = this.tabTitles.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                if ("售后订单".equals(this.tabTitles.get(i))) {
                    // After-sale tabs are order lists whose second factory argument is 2; the
                    // regular-order branch below passes 1.
                    fragment = OrderListFragment.Factory.newInstance$default(OrderListFragment.factory, 0, 2, 0, "", false, 16);
                    this.tabFragments.add(fragment);
                } else if ("我的推广".equals(this.tabTitles.get(i))) {
                    Bundle bundle = new Bundle();
                    // belong 1 marks the my-promotions child. The fallthrough branch, which only
                    // the fan-promotions title reaches among the titles built above, uses belong
                    // 2.
                    bundle.putInt("belong", 1);
                    OrderManageChildFragment orderManageChildFragment = new OrderManageChildFragment();
                    orderManageChildFragment.setArguments(bundle);
                    this.tabFragments.add(orderManageChildFragment);
                } else {
                    if ("普通订单".equals(this.tabTitles.get(i))) {
                        fragment = OrderListFragment.Factory.newInstance$default(OrderListFragment.factory, 0, 1, 0, "", false, 16);
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("belong", 2);
                        OrderManageChildFragment orderManageChildFragment2 = new OrderManageChildFragment();
                        orderManageChildFragment2.setArguments(bundle2);
                        fragment = orderManageChildFragment2;
                    }
                    this.tabFragments.add(fragment);
                }
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        OrderManageBinding binding = this.binding;
        ViewPager viewPager = binding != null ? binding.viewPager : null;
        if (viewPager != null) {
            // Uses the child fragment manager, so the tab fragments live inside this fragment.
            viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), this.tabFragments, this.tabTitles));
        }
        OrderManageBinding binding2 = this.binding;
        if (binding2 != null) {
            SlidingTabLayout tabLayout = binding2.tabLayout;
            if (tabLayout != null) {
                tabLayout.setViewPager(binding2.viewPager);
            }
        }
        OrderManageBinding binding3 = this.binding;
        if (binding3 != null) {
            SlidingTabLayout tabLayout2 = binding3.tabLayout;
            if (tabLayout2 != null) {
                // Selecting tab 1 and then tab 0 without animation leaves the first tab selected.
                // Both calls run before the listeners below are attached, so they do not change
                // orderRole.
                tabLayout2.setCurrentTab(1, false);
            }
        }
        OrderManageBinding binding4 = this.binding;
        if (binding4 != null) {
            SlidingTabLayout tabLayout3 = binding4.tabLayout;
            if (tabLayout3 != null) {
                tabLayout3.setCurrentTab(0, false);
            }
        }
        OrderManageBinding binding5 = this.binding;
        if (binding5 != null) {
            SlidingTabLayout tabLayout4 = binding5.tabLayout;
            if (tabLayout4 != null) {
                // The tab strip and the pager both update orderRole, so taps and swipes each keep
                // it current.
                tabLayout4.setOnTabSelectListener(new OrderTabSelectListener(this));
            }
        }
        OrderManageBinding binding6 = this.binding;
        if (binding6 != null) {
            ViewPager viewPager2 = binding6.viewPager;
            if (viewPager2 != null) {
                viewPager2.addOnPageChangeListener(new OrderPageChangeListener(this));
            }
        }
        OrderManageBinding binding7 = this.binding;
        if (binding7 != null) {
            LinearLayout linearLayout = binding7.container;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(view -> openSearch(this, view));
            }
        }
    }

    /**
     * Opens the search route with the current orderRole, for example 2 when the after-sale tab was
     * the last one selected.
     */
    public static final void openSearch(OrderManageFragment orderManageFragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderRole", orderManageFragment.orderRole);
        Navigator.navigate("/order/search", bundle);
    }

    /**
     * Rebuilds the tabs so that they follow the user type in the init info after a login.
     */
    public static final void onLoginSuccess(OrderManageFragment orderManageFragment, Boolean bool) {
        orderManageFragment.setupTabs();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // A logged-out user gets no tabs until the login_success event observed below fires.
        if (SessionManager.instance.isLoggedIn()) {
            setupTabs();
        }
        // The observer is bound to this fragment's lifecycle, so events stop reaching it once the
        // fragment is destroyed.
        LiveEventBus.get("login_success", Boolean.TYPE).observe(this, value -> onLoginSuccess(this, (Boolean) value));
    }

    @Override
    public int getLayoutId() {
        return OrderLayouts.fragment_order_manage;
    }

    @Override
    public Class<OrderManageVM> getViewModelClass() {
        return OrderManageVM.class;
    }
}
