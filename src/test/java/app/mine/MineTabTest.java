/*
 * Shows the Mine tab's fragment in a test host against the test server and checks which of its
 * three pages is visible. It covers a logged-out user, a leader and an ordinary user, and checks
 * that the page follows login, logout and code binding posted on the event bus. Helpers cast the
 * fragment's binding, flush pending bindings and report the one visible page. waitForData holds a
 * test until the view model has both the user info and the income. The leader's figures are
 * compared with what the same API returns when called directly.
 */
package app.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.ibase.bean.ServiceConfig;
import com.velvoria.android.mine.entity.MineShouYi;
import com.velvoria.android.mine.ui.index.MineVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import app.AppTestSupport;
import app.mine.api.MineApi;
import app.mine.databinding.MineFragmentBinding2;
import app.mine.databinding.MineIndexBindingImpl;
import app.mine.databinding.MineNoLoginBindingImpl;
import app.mine.ui.MineFragment;
import app.net.client.ApiClient;
import app.session.SessionManager;
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity;
import com.velvoria.android.mine.ui.setting.SettingActivity;
import com.velvoria.android.common.view.web.WebViewActivity;
import server.StandInServer;

/** The Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * A fresh server for each test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the Mine tab's fragment, as the main screen's tab pager does. */
    private static MineFragment showTab() {
        // The fragment is shown in a plain host activity rather than the main screen.
        return AppTestSupport.show(AppTestSupport.host(), new MineFragment());
    }

    private static MineFragmentBinding2 page(MineFragment tab) {
        MineFragmentBinding2 binding = (MineFragmentBinding2) tab.binding;
        // Flushing bindings first makes visibility and text reads reflect the latest view model
        // values.
        binding.executePendingBindings();
        return binding;
    }

    /** Which of the three pages shows: 0 logged out, 1 the short page, 2 the full one. */
    private static int shown(MineFragment tab) {
        MineFragmentBinding2 binding = page(tab);
        // The three roots are indexed 0, 1 and 2; the assertion fails if a second one is visible,
        // and the result stays -1 when none is.
        View[] pages = {binding.mboundView01.getRoot(), binding.cLayout.getRoot(), binding.bLayout.getRoot()};
        int shown = -1;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i].getVisibility() == View.VISIBLE) {
                assertEquals("one page at a time", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static void waitForData(MineVM vm) {
        // Both must be set, since the tests read the page choice and the income texts only after
        // both loads finish.
        AppTestSupport.waitUntil(() -> vm.mineInfo.get() != null && vm.mineShouYi.get() != null);
    }

    @Test
    public void loggedOutPageLoadsTheInitInfoAndOpensLogin() {
        MineFragment tab = showTab();
        assertEquals(0, shown(tab));

        ((MineNoLoginBindingImpl) page(tab).mboundView01).loginButton.performClick();
        // The login button both loads the init info and starts the login home screen.
        AppTestSupport.waitUntil(() -> SessionManager.initInfo != null);
        AppTestSupport.nextStarted(LoginHomeActivity.class);
    }

    @Test
    public void leaderSeesProfileIncomeAndTheRowsThatOpenPages() throws Exception {
        AppTestSupport.login(server, "100001");
        AppTestSupport.loadInitInfo();
        MineFragment tab = showTab();
        MineVM vm = tab.viewModel;
        waitForData(vm);
        assertEquals(2, shown(tab));

        MineIndexBindingImpl b = (MineIndexBindingImpl) page(tab).bLayout;
        // The income is fetched again through the same API, so the assertions compare against the
        // server's values rather than fixed text.
        MineShouYi income = ApiClient.getInstance().create(MineApi.class).getProfitIndex().execute().body().getData();
        assertEquals("爱丽丝", b.nameText.getText().toString());
        assertEquals(income.getBalance(), b.balanceText.getText().toString());
        assertEquals(income.getTodayAccount(), b.todayAccountText.getText().toString());
        assertEquals(income.getTodayEstimate(), b.todayEstimateText.getText().toString());
        assertEquals(income.getMonthEstimate(), b.monthEstimateText.getText().toString());
        assertEquals(income.getTotalAccount(), b.totalAccountText.getText().toString());
        assertEquals(View.VISIBLE, b.fansItem.getVisibility());

        b.copyButton.performClick();
        // The copy button puts the user's code on the clipboard.
        assertEquals(vm.mineInfo.get().getUserInfo().getCode(), AppTestSupport.clipboard());

        b.settingItem.performClick();
        AppTestSupport.nextStarted(SettingActivity.class);
        ServiceConfig urls = SessionManager.initInfo.getServiceConfig();
        // The two arrays pair each row with its URL from the service config by index; each click
        // must start the web view with that url.
        View[] rows = {b.helpIcon, b.withdrawButton, b.noticeText, b.fansItem, b.inviteItem};
        String[] pages = {urls.getHelp(), urls.getWithDraw(), urls.getWithDrawNoticeUrl(), urls.getFans(), urls.getInvite()};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(pages[i], AppTestSupport.nextStarted(WebViewActivity.class).getStringExtra("url"));
        }
    }

    @Test
    public void ordinaryUserSeesTheShortPage() throws Exception {
        AppTestSupport.login(server, "100003");
        AppTestSupport.loadInitInfo();
        MineFragment tab = showTab();
        waitForData(tab.viewModel);
        // User 100003 gets the short page, which shows the same balance.
        assertEquals(1, shown(tab));
        assertEquals(tab.viewModel.mineShouYi.get().getBalance(),
                page(tab).cLayout.balanceText.getText().toString());
    }

    @Test
    public void pageFollowsLoginLogoutAndCodeBinding() throws Exception {
        MineFragment tab = showTab();
        MineVM vm = tab.viewModel;
        assertEquals(0, shown(tab));

        // A login: the login screens keep the session and the user of the init info, then tell.
        AppTestSupport.login(server, "100002");
        AppTestSupport.loadInitInfo();
        // The tab reloads on the login_success event; the session and init info are set first, as
        // the login screens do.
        LiveEventBus.get("login_success", boolean.class).post(true);
        waitForData(vm);
        assertEquals(2, shown(tab));

        // Logout switches back to page 0 at once, without waiting for data.
        SessionManager.instance.logout(null);
        assertEquals(0, shown(tab));

        // An ordinary user binds an inviter's code and so becomes a member.
        AppTestSupport.login(server, "100003");
        AppTestSupport.loadInitInfo();
        // Clearing mineInfo makes the later waitForData wait for this user's data instead of
        // passing on the previous user's.
        vm.mineInfo.set(null);
        LiveEventBus.get("login_success", boolean.class).post(true);
        assertEquals(1, shown(tab));
        // The bind goes straight to the server by HTTP POST with code, uid and the session token
        // as sign; 200 means it was accepted.
        URL bind = new URL(server.baseUrl() + "app/userbind/code?code=ALICE8&uid=100003&sign=" + SessionManager.token);
        HttpURLConnection connection = (HttpURLConnection) bind.openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        // The init info is reloaded so it holds the changed user before bind_code_success makes
        // the tab reload.
        AppTestSupport.loadInitInfo();
        LiveEventBus.get("bind_code_success", boolean.class).post(true);
        waitForData(vm);
        // After binding, the user gets the full page.
        assertEquals(2, shown(tab));
    }
}
