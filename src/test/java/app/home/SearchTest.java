/*
 * Drives the goods search screen under Robolectric against the test server. It checks the default
 * page, the results page, the stored search history, and the popup that copied goods text raises
 * on the main screen. Each test opens a SearchAllActivity or the main host screen and reads its
 * state through the helpers. page finds the fragment the nav host currently shows, and bar and the
 * binding casts reach the views. results and history wait until the view model or the flow layout
 * holds settled data.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.velvoria.android.R;
import com.velvoria.android.detail.ui.deatil.GoodsDetailActivity;
import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.ui.search.FlowLayout;
import com.velvoria.android.home.ui.search.SearchAllActivity;
import com.velvoria.android.home.ui.search.SearchDefaultFragment;
import com.velvoria.android.home.ui.search.SearchResultFragment;
import com.velvoria.android.home.vm.SearchAllResultVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.AppTestSupport;
import app.dialog.CommonDialogFragment;
import app.home.databinding.AbstractSearchFlowBinding;
import app.home.databinding.AbstractSearchHistoryBinding;
import app.home.databinding.SearchAllBinding;
import app.home.databinding.SearchAllResultBinding;
import app.search.history.SearchHistoryKt;
import app.ui.util.MkvUtil;
import server.StandInServer;

/** Goods search, its history and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Started anew before each test and stopped after it; the login calls pass it so the session
     * is made against it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Drops the stored history so the default page starts empty, which the history test
        // asserts first, and so saved words never carry from one test to the next.
        MkvUtil.INSTANCE.remove("search_history");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SearchAllActivity open() {
        // setup() runs create, start and resume, so the nav host and its first destination exist
        // by the time the test reads them.
        return Robolectric.buildActivity(SearchAllActivity.class).setup().get();
    }

    private static SearchAllBinding bar(SearchAllActivity activity) {
        // executePendingBindings pushes queued data-binding changes into the views now, so reads
        // and clicks see the current state rather than one from before the last change.
        SearchAllBinding bar = (SearchAllBinding) activity.binding;
        bar.executePendingBindings();
        return bar;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void typeAndSearch(SearchAllActivity activity, String keyword) {
        bar(activity).searchInput.setText(keyword);
        bar(activity).searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once this returns, callers may cast page(activity) to SearchResultFragment at once; the
        // goods may still be loading, which results() waits for.
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchResultFragment);
    }

    /** The page the search screen shows (default or results). */
    private static Fragment page(SearchAllActivity activity) {
        // The primary navigation fragment of the nav host's child manager is its current
        // destination, so this returns whichever page was navigated to last.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The results shown for the keyword, once loaded. */
    private static SearchAllResultVM results(SearchAllActivity activity, String keyword) {
        SearchResultFragment page = (SearchResultFragment) page(activity);
        // Each condition rules out a state that would pass too early: a view model still holding
        // an earlier keyword, one not yet ready, an empty list, or a list whose first entry is
        // still the Loading placeholder.
        AppTestSupport.waitUntil(() -> page.viewModel != null && keyword.equals(page.viewModel.searchKey)
                && page.viewModel.isReady && !page.viewModel.items.isEmpty()
                && !(page.viewModel.items.get(0) instanceof com.velvoria.android.ibase.bean.Loading));
        return page.viewModel;
    }

    private static List<String> names(SearchAllResultVM vm) {
        List<String> names = new ArrayList<>();
        // Reads goodsList, the plain goods, not items, which can also hold placeholder rows such
        // as Loading or Empty.
        for (GoodsBean goods : vm.goodsList) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    /** The history words the default page shows, in order. */
    private static List<String> history(SearchAllActivity activity) {
        SearchDefaultFragment page = (SearchDefaultFragment) page(activity);
        AbstractSearchFlowBinding flow = page.binding;
        flow.executePendingBindings();
        List<String> words = new ArrayList<>();
        // A hidden flow layout counts as no history, matching the GONE state the clear test checks
        // after emptying it.
        if (flow.flowLayout.getVisibility() != View.VISIBLE) {
            return words;
        }
        // The inner flow layout's children are one TextView per word in display order, which the
        // history test shows to be newest first.
        FlowLayout tags = flow.flowLayout.binding.flowLayout;
        for (int i = 0; i < tags.getChildCount(); i++) {
            words.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /** Search by the keyboard or the button; empty text returns to the default page, as does back. */
    @Test
    public void searchShowsResultsAndReturnsToTheDefaultPage() {
        SearchAllActivity activity = open();
        assertTrue(page(activity) instanceof SearchDefaultFragment);
        // The box keeps the edit-text style: a tap on it takes the focus
        assertTrue(bar(activity).searchInput.isFocusableInTouchMode());
        // Pressing the button with the box empty only shows the prompt toast, and the page must
        // stay the default one.
        bar(activity).cancelText.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(page(activity) instanceof SearchDefaultFragment);

        typeAndSearch(activity, "耳机");
        // The keyword matches exactly one goods on the server.
        assertEquals(List.of("Redmi Buds 4 真无线蓝牙耳机"), names(results(activity, "耳机")));

        // The clear icon empties the text, which brings back the default page.
        bar(activity).clearIcon.performClick();
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchDefaultFragment);

        // The button searches the typed text as well, without the keyboard action.
        bar(activity).searchInput.setText("充电宝");
        bar(activity).cancelText.performClick();
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchResultFragment);
        assertEquals(List.of("20000毫安充电宝双向快充"), names(results(activity, "充电宝")));
        // Back from the results pops to the default page instead of closing the screen.
        activity.onBackPressed();
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchDefaultFragment);
        assertFalse(activity.isFinishing());
    }

    /** The default page lists the searched words newest first; a word searches again; clear empties it. */
    @Test
    public void historyListsSearchesNewestFirstSearchesAWordAndClears() {
        SearchAllActivity activity = open();
        assertEquals(List.of(), history(activity));
        // Three searches with one repeat; each goes back to the default page so the next search
        // starts from there.
        for (String word : new String[]{"耳机", "坚果", "耳机"}) {
            typeAndSearch(activity, word);
            activity.onBackPressed();
            AppTestSupport.waitUntil(() -> page(activity) instanceof SearchDefaultFragment);
        }
        // The repeated word is stored once, so two words remain, and its latest search puts it
        // ahead of the other; waiting on the size lets the save and redraw settle before the order
        // is checked.
        AppTestSupport.waitUntil(() -> history(activity).size() == 2);
        assertEquals(List.of("耳机", "坚果"), history(activity));

        // A word searches it.
        SearchDefaultFragment defaultPage = (SearchDefaultFragment) page(activity);
        // Child 1 is the second, older word; searching it makes it the newest, which the wait
        // below checks as the first entry.
        defaultPage.binding.flowLayout.binding.flowLayout.getChildAt(1).performClick();
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchResultFragment);
        assertEquals(List.of("三只松鼠每日坚果750g/30包"), names(results(activity, "坚果")));
        activity.onBackPressed();
        AppTestSupport.waitUntil(() -> page(activity) instanceof SearchDefaultFragment && history(activity).get(0).equals("坚果"));

        // Clear asks first, then empties the history.
        AbstractSearchHistoryBinding flow = ((SearchDefaultFragment) page(activity)).binding.flowLayout.binding;
        flow.clearHistoryText.performClick();
        // The dialog is found by its tag, and its ok view appears only once its view exists, so
        // the test waits for both before clicking.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment") != null);
        CommonDialogFragment dialog = (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        assertEquals("确认删除全部历史记录？", dialog.content);
        AppTestSupport.waitUntil(() -> dialog.okView != null);
        dialog.okView.performClick();
        // Confirming removes the stored key entirely rather than leaving an empty array, and hides
        // the flow layout.
        assertNull(MkvUtil.INSTANCE.getObject("search_history", String[].class));
        assertEquals(View.GONE, ((SearchDefaultFragment) page(activity)).binding.flowLayout.getVisibility());
    }

    /** The history keeps a word once, at its latest search, and the 50 latest words. */
    @Test
    public void historyKeepsEachWordOnceAndTheLatestFifty() {
        // Saving w1 to w52 and then w10 again: the cap of 50 drops w1 and w2, and the repeat moves
        // w10 from its place to the end, leaving w3..w9, w11..w52, w10.
        for (int i = 1; i <= 52; i++) {
            SearchHistoryKt.saveSearch("w" + i);
        }
        SearchHistoryKt.saveSearch("w10");
        String[] stored = MkvUtil.INSTANCE.getObject("search_history", String[].class);
        // Storage is oldest first with the latest search last, the reverse of the order the
        // default page shows.
        assertEquals(50, stored.length);
        assertEquals("w3", stored[0]);
        assertEquals("w52", stored[48]);
        assertEquals("w10", stored[49]);
    }

    /** Results page by page, the sort tabs (price toggles down and up), refresh, empty, and a card. */
    @Test
    public void resultsSortByTabsLoadTheNextPageAndOpenTheDetail() {
        SearchAllActivity activity = open();
        typeAndSearch(activity, "店"); // every goods' shop: 20 on the server, 10 a page
        SearchAllResultVM vm = results(activity, "店");
        // The first page holds 10 goods.
        assertEquals(10, vm.goodsList.size());
        assertEquals("三只松鼠每日坚果750g/30包", vm.goodsList.get(0).getGoodsName());
        SearchResultFragment page = (SearchResultFragment) page(activity);
        // Load more appends the second page, giving 20 goods, while items holds one entry more
        // than the goods; idleFor lets the load start before the data is waited on.
        page.refreshLayout.autoLoadMore();
        AppTestSupport.idleFor(1000);
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 20 && vm.items.size() == 21);

        SearchAllResultBinding tabs = (SearchAllResultBinding) page.binding;
        // Choosing a sort replaces the list with its first page of 10 rather than appending; the
        // test pins tabState at 10 after the first price click and at 9 after the second.
        tabs.emptyText.performClick(); // 价格: price after coupon, high to low
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 10 && vm.goodsList.get(0).getGoodsName().equals("珀莱雅双抗精华液30ml"));
        assertEquals(Integer.valueOf(10), vm.tabState.get());
        tabs.emptyText.performClick(); // again: low to high
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 10 && vm.goodsList.get(0).getGoodsName().equals("Type-C数据线快充1.5米两条装"));
        assertEquals(Integer.valueOf(9), vm.tabState.get());
        // mboundView4 brings back the default order, whose first goods matches the unsorted first
        // page.
        tabs.mboundView4.performClick(); // 综合
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 10 && vm.goodsList.get(0).getGoodsName().equals("三只松鼠每日坚果750g/30包"));

        // Refresh starts again from the first page.
        page.refreshLayout.autoLoadMore();
        AppTestSupport.idleFor(1000);
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 20);
        AppTestSupport.idleFor(1000);
        page.refreshLayout.autoRefresh();
        AppTestSupport.idleFor(1000);
        AppTestSupport.waitUntil(() -> vm.goodsList.size() == 10);

        // Row 1 is the second goods card; its goodsSign travels in the intent extra.
        HomeScreens.row(tabs.resultList, 1).performClick();
        assertEquals("E02Lk3vRa", AppTestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra("goodsSign"));

        // No goods: the empty state.
        bar(activity).searchInput.setText("没有这种东西");
        bar(activity).cancelText.performClick();
        AppTestSupport.waitUntil(() -> vm.items.size() == 1 && vm.items.get(0) instanceof com.velvoria.android.ibase.bean.Empty);
        View empty = HomeScreens.row(tabs.resultList, 0);
        assertEquals("没有商品", ((TextView) empty.findViewById(R.id.message)).getText().toString());
    }

    /** Copies text to the clipboard as another app would. */
    private static void copy(String text) {
        // The primary clip set through the system service is what the main screen reads when it
        // resumes.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("other app", text));
    }

    /** Resumes the screen and gives its clipboard check time to run. */
    private static void resumeAgain(org.robolectric.android.controller.ActivityController<?> screen) {
        // Pause then resume reruns the resume check; the wait runs a second of wall-clock time
        // because an absent popup gives no event to wait for.
        screen.pause().resume();
        long until = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The search popup the main screen shows when it resumes, once the copied text is resolved. */
    private static CommonDialogFragment popup(androidx.fragment.app.FragmentActivity activity) {
        AppTestSupport.waitUntil(() -> shownPopup(activity) != null);
        CommonDialogFragment dialog = shownPopup(activity);
        // Flushes the card's bindings so its texts are filled before the test reads them.
        dialog.binding.executePendingBindings();
        return dialog;
    }

    private static CommonDialogFragment shownPopup(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only dialogs with one of the two card bindings count, GoodsResolveBinding or
            // SearchDialogBinding; other CommonDialogFragments, such as confirmations, are
            // skipped.
            if (fragment instanceof CommonDialogFragment && (((CommonDialogFragment) fragment).binding instanceof app.databinding2.GoodsResolveBinding
                    || ((CommonDialogFragment) fragment).binding instanceof app.databinding2.SearchDialogBinding)) {
                return (CommonDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Copied goods text pops up its goods when the main screen resumes; the card opens the detail,
     * "copy link" copies the share text, "get coupon" hands the coupon link to the PDD app.
     */
    @Test
    public void copiedTextPopsUpItsGoodsWhoseButtonsOpenCopyAndGetTheCoupon() throws Exception {
        // The login and the init info come before the screen is built, since users 100001 and
        // 100002 get different cards.
        AppTestSupport.login(server, "100001");
        AppTestSupport.loadInitInfo();
        copy("三只松鼠每日坚果750g/30包 券后99");
        org.robolectric.android.controller.ActivityController<HomeScreens.Host> main = Robolectric.buildActivity(HomeScreens.Host.class).setup();
        CommonDialogFragment dialog = popup(main.get());
        app.databinding2.GoodsResolveBinding card = (app.databinding2.GoodsResolveBinding) dialog.binding;
        assertEquals("三只松鼠每日坚果750g/30包", card.goodsNameView.getText().toString());
        // The card shows the price with two decimals.
        assertEquals("99.00", card.discountPriceView.getText().toString());
        card.goodsCard.performClick();
        assertEquals("E01Tq7mZp", AppTestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra("goodsSign"));
        // Opening the detail dismisses the popup.
        AppTestSupport.waitUntil(() -> shownPopup(main.get()) == null);

        // The same text does not pop up again; other goods text does.
        resumeAgain(main);
        assertNull(shownPopup(main.get()));
        // The copied text carries words before the goods name, and the card still shows that
        // goods.
        copy("我在拼多多看到的：Redmi Buds 4 真无线蓝牙耳机");
        main.pause().resume();
        card = (app.databinding2.GoodsResolveBinding) popup(main.get()).binding;
        assertEquals("Redmi Buds 4 真无线蓝牙耳机", card.goodsNameView.getText().toString());
        // Copy link puts share text that begins with the bracketed goods name on the clipboard,
        // replacing the copied text; the popup then closes.
        card.copyLinkButton.performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.clipboard().startsWith("【Redmi Buds 4 真无线蓝牙耳机】"));
        AppTestSupport.waitUntil(() -> shownPopup(main.get()) == null);

        // The app's own copy does not pop up; "get coupon" of plain goods opens its coupon link in the PDD app.
        resumeAgain(main);
        assertNull(shownPopup(main.get()));
        copy("良品铺子肉松饼1kg整箱");
        main.pause().resume();
        card = (app.databinding2.GoodsResolveBinding) popup(main.get()).binding;
        // Get coupon starts an activity by URI; the test checks the scheme, path and goods_sign at
        // the start of its data.
        card.getCouponButton.performClick();
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        AppTestSupport.waitUntil(() -> app.peekNextStartedActivity() != null);
        assertTrue(app.getNextStartedActivity().getDataString()
                .startsWith("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=E02Lk3vRa"));
    }

    /** For a user not yet authorised with PDD the popup's card asks for that; "我知道了" closes it. */
    @Test
    public void popupOfUserWithoutPddAuthAsksForItAndCloses() throws Exception {
        // User 100002 gets the SearchDialogBinding card instead of the goods card.
        AppTestSupport.login(server, "100002");
        AppTestSupport.loadInitInfo();
        copy("三只松鼠每日坚果750g/30包");
        org.robolectric.android.controller.ActivityController<HomeScreens.Host> main = Robolectric.buildActivity(HomeScreens.Host.class).setup();
        app.databinding2.SearchDialogBinding card = (app.databinding2.SearchDialogBinding) popup(main.get()).binding;
        // The card echoes the copied text.
        assertEquals("三只松鼠每日坚果750g/30包", card.copyUrlView.getText().toString());
        card.couponButton.performClick();
        // The coupon button leads to a second CommonDialogFragment; the wait matches both its tag
        // and its content.
        AppTestSupport.waitUntil(() -> {
            CommonDialogFragment dialog = (CommonDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
            return dialog != null && "申请拼多多授权".equals(dialog.content);
        });

        // A new copy and resume raise the popup again; clicking priceView closes it, and the wait
        // ends once the fragment is no longer added.
        copy("良品铺子肉松饼1kg整箱");
        main.pause().resume();
        CommonDialogFragment popup = popup(main.get());
        ((app.databinding2.SearchDialogBinding) popup.binding).priceView.performClick();
        AppTestSupport.waitUntil(() -> !popup.isAdded());
    }
}
