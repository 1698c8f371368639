package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velvoria.android.R;
import com.velvoria.android.common.view.web.PddSubsidyWebView;
import com.velvoria.android.common.view.web.WebViewActivity;
import com.velvoria.android.detail.ui.deatil.GoodsDetailActivity;
import com.velvoria.android.home.entity.HomeDataBean;
import com.velvoria.android.home.ui.home.HomeViewModel;
import com.velvoria.android.home.ui.search.SearchAllActivity;
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppTestSupport;
import app.home.databinding.FragmentHomeBinding;
import app.home.sliding.HomeTabFragment;
import app.home.databinding.GoodsItemBinding;
import app.home.databinding.GoodsItemBinding2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import server.StandInServer;

/** The Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it, and a test may replace it.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HomeScreens.Host showHome() {
        HomeScreens.Host host = Robolectric.buildActivity(HomeScreens.Host.class).setup().get();
        HomeViewModel vm = host.fragment.viewModel;
        // The empty-tabs check matters: before the load both tab lists are empty and their sizes
        // are already equal.
        AppTestSupport.waitUntil(() -> vm.homeData.get() != null && host.fragment.tabFragments.size() == vm.tabs.size()
                && !vm.tabs.isEmpty());
        // Bind now so the views show the loaded data before tests read them.
        host.fragment.binding.executePendingBindings();
        return host;
    }

    /** Banners, icon grid and category tabs from the server; the search bar; refresh and login reload. */
    @Test
    public void homeShowsTheServersBannersIconsAndCategories() {
        HomeScreens.Host host = showHome();
        FragmentHomeBinding page = (FragmentHomeBinding) host.fragment.binding;
        assertEquals(View.VISIBLE, page.bannerView.getVisibility());
        // These counts are the server's home data: 3 banners, 8 icons and 7 categories in both the
        // tab strip and the pager.
        assertEquals(3, page.bannerView.bannerInfos.size());
        assertEquals("百亿补贴 天天低价", page.bannerView.bannerInfos.get(0).getTitle());
        assertEquals(8, page.recycleView.mBind.recyclerView.getAdapter().getItemCount());
        assertEquals(7, page.topRecycler.getAdapter().getItemCount());
        assertEquals(7, page.viewPager.getAdapter().getCount());
        // State 0 is the content view; the failed-load test waits for state 1, the error view.
        assertEquals(0, page.progressLayout.state);

        // The search bar opens the search screen.
        host.findViewById(R.id.homeSearchView).performClick();
        AppTestSupport.nextStarted(SearchAllActivity.class);

        // A banner opens its resource link (type 1: adTransLink), here the app link of the PDD subsidy page.
        androidx.viewpager.widget.ViewPager banners = (androidx.viewpager.widget.ViewPager) page.bannerView.bannerView.getChildAt(0);
        // The banner pager adds its pages after layout, so there is no child to click until then.
        AppTestSupport.waitUntil(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        assertEquals(server.baseUrl() + "h5/subsidy", AppTestSupport.nextStarted(PddSubsidyWebView.class).getStringExtra("url"));

        // Pull to refresh and a login both load the page again.
        HomeDataBean first = host.fragment.viewModel.homeData.get();
        host.fragment.refreshLayout.autoRefresh();
        // Idle so the refresh can start before waiting, and again afterwards so the header is back
        // to None.
        AppTestSupport.idleFor(1000);
        AppTestSupport.waitUntil(() -> host.fragment.viewModel.homeData.get() != first);
        AppTestSupport.idleFor(1000);
        assertEquals(RefreshState.None, host.fragment.refreshLayout.getState());
        HomeDataBean second = host.fragment.viewModel.homeData.get();
        LiveEventBus.get("login_success", Boolean.class).post(true);
        AppTestSupport.waitUntil(() -> host.fragment.viewModel.homeData.get() != second);
    }

    /** A failed first load shows the error view; its retry button loads the page. */
    @Test
    public void failedFirstLoadShowsTheErrorViewAndRetries() {
        // Stopped before the screen is built, so the very first load fails.
        server.stop();
        HomeScreens.Host host = Robolectric.buildActivity(HomeScreens.Host.class).setup().get();
        FragmentHomeBinding page = (FragmentHomeBinding) host.fragment.binding;
        AppTestSupport.waitUntil(() -> page.progressLayout.state == 1);
        assertEquals(View.VISIBLE, page.progressLayout.errorView.getVisibility());

        // Restart before the retry, which sits on the error view's title.
        server = AppTestSupport.startServer();
        page.progressLayout.errorView.findViewById(R.id.title).performClick();
        AppTestSupport.waitUntil(() -> page.progressLayout.state == 0 && host.fragment.viewModel.homeData.get() != null);
        assertEquals(View.GONE, page.progressLayout.errorView.getVisibility());
        // The retry also rebuilds the seven category pages.
        AppTestSupport.waitUntil(() -> host.fragment.tabFragments.size() == 7);
    }

    /** A category page lists its goods, loads the next page at the end, and has a go-to-top icon. */
    @Test
    public void categoryPageListsGoodsAndLoadsTheNextPage() {
        HomeScreens.Host host = showHome();
        FragmentHomeBinding page = (FragmentHomeBinding) host.fragment.binding;
        // The second tab is 热卖推荐 (hot goods, 20 on the server, 10 a page).
        HomeScreens.row(page.topRecycler, 1).performClick();
        AppTestSupport.waitUntil(() -> page.viewPager.getCurrentItem() == 1);
        assertTrue(host.fragment.viewModel.tabs.get(1).isSelect().get());
        HomeTabFragment tab = host.fragment.tabFragments.get(1);
        // A tab page has no view model until the pager creates it.
        AppTestSupport.waitUntil(() -> tab.viewModel != null && tab.viewModel.getGoodsList().size() == 10);
        assertEquals("Type-C数据线快充1.5米两条装", tab.viewModel.getGoodsList().get(0).getGoodsName());

        tab.refreshLayout.autoLoadMore();
        AppTestSupport.idleFor(1000);
        // Two pages of 10 make 20.
        AppTestSupport.waitUntil(() -> tab.viewModel.getGoodsList().size() == 20);
        // The last page ends with the footer row.
        AppTestSupport.waitUntil(() -> tab.binding.listView.getAdapter().getItemCount() == 21);

        // Past one screen the go-to-top icon shows; it brings every list back to the top.
        RecyclerView list = tab.binding.listView;
        // Ten screen heights is surely past one screen.
        list.scrollBy(0, 10 * host.getResources().getDisplayMetrics().heightPixels);
        AppTestSupport.waitUntil(() -> tab.binding.emptyIcon.getVisibility() == View.VISIBLE);
        tab.binding.emptyIcon.performClick();
        // The event comes back on the main thread and the list moves on a later frame, so frames keep running.
        AppTestSupport.waitUntil(() -> {
            AppTestSupport.idleFor(20);
            return host.fragment.tabFragments.stream()
                    .allMatch(shown -> shown.binding == null || shown.binding.listView.computeVerticalScrollOffset() == 0);
        });
        assertEquals(0, page.appBar.getTop());
        AppTestSupport.idleFor(1000); // then the home page replays a small drag on the pager (SimulateSlidingJob)
    }

    /**
     * A card opens the goods detail, and a PDD card (subsidy or optimisation) its subsidy link
     * once logged in as a member (the login page before); the earn button copies the share text.
     */
    @Test
    public void goodsCardOpensDetailOrSubsidyLinkAndCopiesTheShareText() throws Exception {
        HomeScreens.Host host = showHome();
        FragmentHomeBinding page = (FragmentHomeBinding) host.fragment.binding;
        HomeTabFragment subsidy = host.fragment.tabFragments.get(0); // 百亿补贴: PDD goods only
        AppTestSupport.waitUntil(() -> subsidy.viewModel != null && subsidy.viewModel.getGoodsList().size() == 7);
        // Before login a PDD card opens the login page.
        HomeScreens.row(subsidy.binding.listView, 0).performClick();
        AppTestSupport.nextStarted(LoginHomeActivity.class);

        // Login, the init info and the login_success event are all needed for the list to reload
        // as a member's.
        AppTestSupport.login(server, "100001");
        AppTestSupport.loadInitInfo();
        LiveEventBus.get("login_success", Boolean.class).post(true);
        // Wait until the list is rebuilt with GoodsItemBinding rows, so the next click goes to the
        // reloaded card.
        AppTestSupport.waitUntil(() -> subsidy.binding.listView.getChildCount() > 0
                && DataBindingUtil.getBinding(subsidy.binding.listView.getChildAt(0)) instanceof GoodsItemBinding);
        HomeScreens.row(subsidy.binding.listView, 1).performClick();
        assertTrue(AppTestSupport.nextStarted(WebViewActivity.class).getStringExtra("url").contains("h5/subsidy?goodsSign=E07Mr4yUh"));

        // A member's category cards open the detail and have the earn button.
        page.viewPager.setCurrentItem(2);
        HomeTabFragment food = host.fragment.tabFragments.get(2); // 食品: four goods, none of PDD's first
        AppTestSupport.waitUntil(() -> food.viewModel != null && food.viewModel.getGoodsList().size() == 4);
        GoodsItemBinding2 card = DataBindingUtil.getBinding(HomeScreens.row(food.binding.listView, 0));
        card.getRoot().performClick();
        assertEquals("E01Tq7mZp", AppTestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra("goodsSign"));
        card.earnView.performClick();
        // The share text is copied asynchronously.
        AppTestSupport.waitUntil(() -> AppTestSupport.clipboard() != null);
        assertTrue(AppTestSupport.clipboard().startsWith("【三只松鼠每日坚果750g/30包】"));
    }
}
