/*
 * Tests the orders tab fragment, reached through its router route. Its tab titles and the pages
 * behind them depend on the logged-in user's kind from the init info. With no login at creation
 * the tab layout is empty. After OrderScreens.login, a true posted on the login_success
 * LiveEventBus channel makes the fragment build its tabs, and a later login rebuilds them. Pages
 * are either OrderManageChildFragment with status sub-tabs or OrderListFragment, and their belong,
 * orderRole and platformStatus arguments are checked directly.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.common.widget.SlidingTabLayout;
import com.velvoria.android.order.ui.search.OrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppTestSupport;
import app.order.databinding2.OrderManageChildBindingImpl;
import app.order.manage.OrderManageFragment;
import app.order.manage.child.OrderManageChildFragment;
import app.session.SessionManager;
import h.j.a.l.k.order.list.OrderListFragment;
import server.StandInServer;

/** The orders tab builds its tabs by the user's kind, and again on login. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the fragment of route /order/manage in a host activity, as the main tab does. */
    static OrderManageFragment showOrdersTab(AppCompatActivity host) {
        // Built through the router, as the main tab does, so the route mapping is exercised as
        // well.
        return (OrderManageFragment) AppTestSupport.show(host, (Fragment) ARouter.getInstance().build("/order/manage").navigation());
    }

    private static String titles(SlidingTabLayout tabs) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Joins the titles with commas and no leading one; three tabs give A,B,C.
            text.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return text.toString();
    }

    private static int searchRole(OrderManageFragment orders) {
        // Clicking the search container starts OrderSearchActivity. Its orderRole extra is
        // returned, or 0 if it is absent.
        orders.binding.container.performClick();
        return AppTestSupport.nextStarted(OrderSearchActivity.class).getIntExtra("orderRole", 0);
    }

    @Test
    public void teamLeaderGetsPromotionTabsOnLoginWithStatusSubTabsAndSearchByRole() {
        OrderManageFragment orders = showOrdersTab(AppTestSupport.host());
        SlidingTabLayout tabs = orders.binding.tabLayout;
        assertEquals(0, tabs.getTabCount());

        OrderScreens.login(server, "100001", (AppCompatActivity) orders.requireActivity());
        // The fragment rebuilds on this event, not on login itself, so the test posts it once
        // login has finished.
        LiveEventBus.get("login_success", Boolean.class).post(true);
        // Tabs appear asynchronously, hence the wait for the count of three.
        AppTestSupport.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("我的推广,粉丝推广,售后订单", titles(tabs));
        assertEquals(2, ((OrderManageChildFragment) orders.tabFragments.get(1)).getArguments().getInt("belong"));
        assertEquals(2, orders.tabFragments.get(2).getArguments().getInt("orderRole"));

        // The promotion page: four status sub-tabs, each a list of its platform status.
        OrderManageChildFragment mine = (OrderManageChildFragment) orders.tabFragments.get(0);
        // The child page fills its sub-tabs after it is shown; idling lets them appear before they
        // are read.
        AppTestSupport.idleFor(100);
        assertEquals(Integer.valueOf(1), mine.belong);
        assertEquals("[全部, 即将到账, 已到账, 已失效]", mine.viewModel.tabTitles.toString());
        assertEquals(3, mine.fragments.get(3).getArguments().getInt("platformStatus"));
        assertEquals(1, mine.fragments.get(3).getArguments().getInt("belong"));
        // Clicking the sub-tab row at index 2 must move the pager and the view model's current tab
        // together.
        OrderScreens.row(((OrderManageChildBindingImpl) mine.binding).orderRecyclerView, 2).performClick();
        assertEquals(2, mine.binding.viewPager.getCurrentItem());
        assertEquals(2, mine.viewModel.currentTab.get());

        // The search role follows the selected top tab: 1 on the promotion tab, 2 on the
        // after-sales tab (index 2), then 1 again.
        assertEquals(1, searchRole(orders));
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, searchRole(orders));
        tabs.getTabAt(0).view.performClick();
        assertEquals(1, searchRole(orders));

        // Logout, then a "C" user logs in: the pager shows the new user's own pages.
        SessionManager.instance.logout(null);
        OrderScreens.login(server, "100003", (AppCompatActivity) orders.requireActivity());
        LiveEventBus.get("login_success", Boolean.class).post(true);
        AppTestSupport.waitUntil(() -> tabs.getTabCount() == 2);
        AppTestSupport.idleFor(100);
        // The rebuilt pager's first page is the new user's list and is resumed, while the old
        // promotion page is no longer attached.
        assertTrue(orders.tabFragments.get(0) instanceof OrderListFragment);
        assertTrue(orders.tabFragments.get(0).isResumed());
        assertFalse(mine.isAdded() && !mine.isDetached());
    }

    @Test
    public void ordinaryUserLoggedInBeforeGetsNormalAndAfterSalesTabsOnEntry() {
        AppCompatActivity host = AppTestSupport.host();
        // Logging in before the fragment exists means it builds its tabs on creation, with no
        // login event posted.
        OrderScreens.login(server, "100003", host);
        OrderManageFragment orders = showOrdersTab(host);
        assertEquals("普通订单,售后订单", titles(orders.binding.tabLayout));
        assertTrue(orders.tabFragments.get(0) instanceof OrderListFragment);
        assertEquals(1, orders.tabFragments.get(0).getArguments().getInt("orderRole"));
        assertEquals(2, orders.tabFragments.get(1).getArguments().getInt("orderRole"));
    }
}
