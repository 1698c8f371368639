package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.common.mvvm.CommonViewModel;
import com.velvoria.android.common.widget.SlidingTabLayout;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTestSupport;
import app.base.mvvm.CustomViewModelFactory;
import app.order.databinding2.OrderManageChildBindingImpl;
import app.order.manage.OrderManageFragment;
import app.order.manage.child.OrderManageChildFragment;
import app.session.SessionManager;
import com.velvoria.android.order.ui.manage.OrderManageVM;
import h.j.a.l.k.order.list.OrderListFragment;
import server.StandInServer;

/** J23: the orders tab builds its tabs by the user's kind, and again on login. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        routeFromThisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A resumed host activity, not laid out: the list rows for loading, error and the footer have
     * no binding in this build yet, so the tests add pager pages and lay lists out themselves
     * when those rows are not among their items.
     */
    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    }

    /**
     * ARouter starts once per process and keeps the first test's application for the activities
     * it starts; point it at this test's application.
     */
    static void routeFromThisApp() {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the fragment of route /order/manage in a host activity, as the main tab does. */
    static OrderManageFragment showOrdersTab(AppCompatActivity host) {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/order/manage").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (OrderManageFragment) fragment;
    }

    /** Logs in and loads the init info (with the user's kind), as the login screen does. */
    static void login(StandInServer server, String uid, CommonViewModel<?, ?> viewModel) {
        AppTestSupport.login(server, uid);
        CommonViewModel.httpGetInitInfo$default(viewModel, null, 1, null);
        AppTestSupport.waitUntil(() -> SessionManager.initInfo != null);
    }

    /** Adds a page fragment to a host, where the pager would show it. */
    static void show(Fragment page) {
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /** Lays a list out, as a visible screen would, so that it makes and binds its rows. */
    static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String titles(SlidingTabLayout tabs) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            text.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return text.toString();
    }

    private static int searchRole(OrderManageFragment orders) {
        orders.binding.container.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velvoria.android.order.ui.search.OrderSearchActivity", search.getComponent().getClassName());
        return search.getIntExtra("orderRole", 0);
    }

    @Test
    public void teamLeaderGetsPromotionTabsOnLoginWithStatusSubTabsAndSearchByRole() {
        OrderManageFragment orders = showOrdersTab(host());
        SlidingTabLayout tabs = orders.binding.tabLayout;
        assertEquals(0, tabs.getTabCount());

        login(server, "100001", orders.viewModel);
        LiveEventBus.get("login_success", Boolean.class).post(true);
        AppTestSupport.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("我的推广,粉丝推广,售后订单", titles(tabs));
        assertEquals(2, ((OrderManageChildFragment) orders.tabFragments.get(1)).getArguments().getInt("belong"));
        assertEquals(2, orders.tabFragments.get(2).getArguments().getInt("orderRole"));

        // The promotion page: four status sub-tabs, each a list of its platform status.
        OrderManageChildFragment mine = (OrderManageChildFragment) orders.tabFragments.get(0);
        show(mine);
        assertEquals(Integer.valueOf(1), mine.belong);
        assertEquals("[全部, 即将到账, 已到账, 已失效]", mine.viewModel.tabTitles.toString());
        assertEquals(3, mine.fragments.get(3).getArguments().getInt("platformStatus"));
        assertEquals(1, mine.fragments.get(3).getArguments().getInt("belong"));
        rows(((OrderManageChildBindingImpl) mine.binding).orderRecyclerView).getChildAt(2).performClick();
        assertEquals(2, mine.binding.viewPager.getCurrentItem());
        assertEquals(2, mine.viewModel.currentTab.get());

        assertEquals(1, searchRole(orders));
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, searchRole(orders));
        tabs.getTabAt(0).view.performClick();
        assertEquals(1, searchRole(orders));
    }

    @Test
    public void ordinaryUserLoggedInBeforeGetsNormalAndAfterSalesTabsOnEntry() {
        AppCompatActivity host = host();
        login(server, "100003", new ViewModelProvider(host, CustomViewModelFactory.getInstance()).get(OrderManageVM.class));
        OrderManageFragment orders = showOrdersTab(host);
        assertEquals("普通订单,售后订单", titles(orders.binding.tabLayout));
        assertTrue(orders.tabFragments.get(0) instanceof OrderListFragment);
        assertEquals(1, orders.tabFragments.get(0).getArguments().getInt("orderRole"));
        assertEquals(2, orders.tabFragments.get(1).getArguments().getInt("orderRole"));
    }
}
