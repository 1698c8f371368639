/*
 * Drives the settings screen against a local HTTP server that each test starts and stops, logging
 * a user in and loading the init info before the activity is built in open. The tests click rows,
 * then check the Intent started next, the confirmation dialog found by its fragment tag, or the
 * session and the server's own record afterwards. Static state in SessionManager carries the login
 * from open into the assertions, so open must run before anything reads the token or initInfo.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.velvoria.android.ibase.bean.ServiceConfig;
import com.velvoria.android.common.view.web.WebViewActivity;
import com.velvoria.android.mine.ui.setting.SettingActivity;
import com.velvoria.android.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppTestSupport;
import app.binding.MineLayouts;
import app.dialog.CommonDialogFragment;
import app.mine.databinding.SettingBinding;
import app.session.SessionManager;
import server.StandInServer;

/** The settings screen (/mine/setting). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * One server per test: setUp starts it and tearDown stops it, so no test reuses another's
     * instance.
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

    /**
     * Login and init info are loaded before setup() creates and resumes the activity, so the
     * screen starts as a logged-in user's and the tests can read SessionManager.initInfo.
     */
    private SettingActivity open(String uid) throws Exception {
        AppTestSupport.login(server, uid);
        AppTestSupport.loadInitInfo();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the row and returns the dialog it asks with. */
    private static CommonDialogFragment ask(SettingActivity activity, View row) {
        // The click only schedules the dialog. Idling the main looper runs the pending fragment
        // transaction; without it the tag lookup below would return null.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
    }

    @Test
    public void agreementRowsOpenTheirPagesAndTheSystemRowTheAppDetails() throws Exception {
        SettingActivity activity = open("100002");
        SettingBinding b = (SettingBinding) activity.binding;
        ServiceConfig urls = SessionManager.initInfo.getServiceConfig();
        // The two arrays are paired by index: the i-th row must open the i-th URL of the server's
        // service config. For example, rows[0] (topView) must open the privacy-policy URL.
        View[] rows = {b.topView, b.backView, b.footerView, b.buttonView, b.dividerView};
        String[] pages = {urls.getPrivacyPolicy(), urls.getUserAgreement(), urls.getPersonalInfo(), urls.getSdkInfo(),
                urls.getPermissionsScenario()};
        // Each click must start a WebViewActivity whose url extra is the paired page.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(pages[i], AppTestSupport.nextStarted(WebViewActivity.class).getStringExtra("url"));
        }

        // The remaining row opens the system app-details settings. The check covers both the
        // action and the package: URI of the app's own package.
        b.contentView.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.velvoria.android", details.getDataString());
    }

    @Test
    public void logoutAsksThenEndsTheSessionOnTheServerAndCloses() throws Exception {
        SettingActivity activity = open("100002");
        // Captured while still logged in, so it can be replayed against the server after logout.
        String token = SessionManager.token;
        SettingBinding b = (SettingBinding) activity.binding;

        CommonDialogFragment dialog = ask(activity, b.titleText);
        assertEquals("确认要退出登录？", dialog.contentView.getText().toString());
        // Cancel first: dismissing must leave the user logged in and the activity open.
        dialog.cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SessionManager.instance.isLoggedIn());
        assertFalse(activity.isFinishing());

        // A second tap asks again, and confirming logs out. The finish is awaited rather than
        // asserted at once, because it follows the server call.
        ask(activity, b.titleText).okView.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertFalse(SessionManager.instance.isLoggedIn());
        // After logout the screen hands off to MainActivity.
        AppTestSupport.nextStarted(MainActivity.class);
        // The old session no longer works on the server: 10002 is "log in again".
        try (InputStream in = new URL(server.baseUrl() + "app/user/v1/info?uid=100002&sign=" + token).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("10002"));
        }
    }

    @Test
    public void cancelAccountAsksThenRemovesTheAccountAndCloses() throws Exception {
        // A different user from the logout test, because this test deletes the account.
        SettingActivity activity = open("100003");
        SettingBinding b = (SettingBinding) activity.binding;

        CommonDialogFragment dialog = ask(activity, b.extraView);
        // The dialog is identified by its layout id rather than by its text.
        assertEquals(MineLayouts.dialog_zhu_xiao, (int) dialog.layoutId);
        dialog.okView.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertFalse(SessionManager.instance.isLoggedIn());
        // signIn gives null for the removed uid, which shows the server deleted the account and
        // not only the local session.
        assertNull("the account is gone", server.signIn("100003"));
    }
}
