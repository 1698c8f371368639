/*
 * Shows one promotion category's orders as four paged order lists, one for each platform status 0
 * to 3, with the category taken from the belong argument. initStatusBar reads that argument and
 * appends four titles to the view model's tabTitles. It then creates one OrderListFragment per
 * status and installs a pager adapter. A page listener copies the selected page into the view
 * model's currentTab.
 */
package app.order.manage.child;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.mvvm.BaseMvvmFragment;
import app.order.databinding.OrderLayouts;
import app.order.databinding2.OrderManageChildBinding;
import h.j.a.l.k.order.list.OrderListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderManageChildFragment extends BaseMvvmFragment<OrderManageChildBinding, OrderManageChildViewModl> {
    /**
     * Pages follow the order of this list: page i shows status platformStatuses.get(i), which
     * matches the i-th title added in initStatusBar.
     */
    public ArrayList<Integer> platformStatuses = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
    public List<OrderListFragment> fragments = new ArrayList();
    /**
     * Replaced in initStatusBar: it becomes null without arguments and 0 when the arguments lack
     * the key.
     */
    public Integer belong = 1;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        Bundle arguments = getArguments();
        this.belong = arguments == null ? null : Integer.valueOf(arguments.getInt("belong", 0));
        OrderManageChildViewModl orderManageChildViewModl = this.viewModel;
        if (orderManageChildViewModl != null && orderManageChildViewModl.tabTitles != null) {
            // Titles are appended without clearing the list first, in the same order as
            // platformStatuses: all, arriving soon, arrived, expired.
            orderManageChildViewModl.tabTitles.add("全部");
        }
        OrderManageChildViewModl orderManageChildViewModl2 = this.viewModel;
        if (orderManageChildViewModl2 != null && orderManageChildViewModl2.tabTitles != null) {
            orderManageChildViewModl2.tabTitles.add("即将到账");
        }
        OrderManageChildViewModl orderManageChildViewModl3 = this.viewModel;
        if (orderManageChildViewModl3 != null && orderManageChildViewModl3.tabTitles != null) {
            orderManageChildViewModl3.tabTitles.add("已到账");
        }
        OrderManageChildViewModl orderManageChildViewModl4 = this.viewModel;
        if (orderManageChildViewModl4 != null && orderManageChildViewModl4.tabTitles != null) {
            orderManageChildViewModl4.tabTitles.add("已失效");
        }
        Iterator<Integer> it = this.platformStatuses.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            Integer num = this.belong;
            // A null belong falls back to 1. For example, belong 2 yields four lists with first
            // arguments 0, 1, 2 and 3, second argument 1 and third argument 2.
            OrderListFragment newInstance = OrderListFragment.Factory.newInstance$default(OrderListFragment.factory, intValue, 1, num == null ? 1 : num.intValue(), "", false, 16);
            this.fragments.add(newInstance);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter reads the fragments list each time it is asked, so getCount returns 4 and
        // getItem(i) returns the i-th list.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                return OrderManageChildFragment.this.fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each page title is an empty string.
                return "";
            }

            @Override
            public Fragment getItem(int position) {
                return OrderManageChildFragment.this.fragments.get(position);
            }

            @Override
            public Parcelable saveState() {
                // Reports no saved adapter state.
                return null;
            }
        };
        OrderManageChildBinding orderManageChildBinding = this.binding;
        ViewPager viewPager2 = orderManageChildBinding == null ? null : orderManageChildBinding.viewPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter(adapter);
        }
        OrderManageChildBinding orderManageChildBinding2 = this.binding;
        if (!(orderManageChildBinding2 == null || (viewPager2 = orderManageChildBinding2.viewPager) == null)) {
            // Removing earlier listeners first leaves exactly one currentTab listener, even if
            // this code runs again on the same pager.
            viewPager2.clearOnPageChangeListeners();
        }
        OrderManageChildBinding orderManageChildBinding3 = this.binding;
        if (!(orderManageChildBinding3 == null || (viewPager2 = orderManageChildBinding3.viewPager) == null)) {
            // With four pages and a limit of 4, every page is within range of every other page, so
            // no page is destroyed while swiping.
            viewPager2.setOffscreenPageLimit(4);
        }
        OrderManageChildBinding orderManageChildBinding4 = this.binding;
        if (!(orderManageChildBinding4 == null || (viewPager2 = orderManageChildBinding4.viewPager) == null)) {
            viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    OrderManageChildViewModl model = OrderManageChildFragment.this.viewModel;
                    if (model != null) {
                        ObservableInt currentPage = model.currentTab;
                        // Writes only when the value differs, so a page change that currentTab
                        // itself caused is not written back.
                        if (currentPage != null && position != currentPage.get()) {
                            currentPage.set(position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return OrderLayouts.fragment_order_manage_child;
    }

    @Override
    public boolean isUseParentLife() {
        return false;
    }

    @Override
    public Class<OrderManageChildViewModl> getViewModelClass() {
        return OrderManageChildViewModl.class;
    }
}
