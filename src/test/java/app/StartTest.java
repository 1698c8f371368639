/*
 * Each test gets a fresh server before it runs and stops it afterwards. The tests build activities
 * directly, drive them by clicks, touches and back presses, and poll the main looper while network
 * results arrive. The first two cases differ only in the stored privacy_agreed flag, which decides
 * whether the splash shows its dialog or goes straight to MainActivity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity;
import com.velvoria.android.ui.MainActivity;
import com.velvoria.android.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.ViewIds;
import app.session.SessionManager;
import app.ui.util.MkvUtil;
import server.StandInServer;

/** The program's start: splash, privacy agreement, init info, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartAsksForThePrivacyAgreementThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is posted only after the init info request returns, so the test polls for it
        // rather than checking at once.
        AppTestSupport.waitUntil(() -> dialog(splash) != null);

        // The init info is in, and its agreement links are in the dialog's text.
        InitInfoBean info = SessionManager.initInfo;
        assertNotNull(info);
        // The init info must also be persisted under the init_info key, not only held in
        // SessionManager.
        assertNotNull(MkvUtil.INSTANCE.getParcelable("init_info", InitInfoBean.class));
        URLSpan[] spans = linkSpans(dialog(splash));
        assertEquals(2, spans.length);
        // The links are expected in order, privacy policy then user agreement. Each URL must end
        // in the URL-encoded address taken from the init info.
        assertTrue(spans[0].getURL().endsWith(java.net.URLEncoder.encode(info.getServiceConfig().getPrivacyPolicy())));
        assertTrue(spans[1].getURL().endsWith(java.net.URLEncoder.encode(info.getServiceConfig().getUserAgreement())));

        dialog(splash).getView().findViewById(ViewIds.ok).performClick();
        Intent main = AppTestSupport.nextStarted(MainActivity.class);
        // The flag can be read once the main screen has started, because agree() stores it before
        // calling startActivity in the same coroutine.
        assertTrue(MkvUtil.mmkv.decodeBool("privacy_agreed", false));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(3, activity.binding.tabLayout.getTabCount());
        // This is checked only after MainActivity is set up, since agree() itself finishes
        // nothing.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        // The flag is written to MMKV before the splash is built, because the splash reads it only
        // once the init info has returned.
        MkvUtil.mmkv.encode("privacy_agreed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.nextStarted(MainActivity.class);
        assertNull(dialog(splash));
    }

    @Test
    public void mainScreenGatesTheOrderTabAndLeavesOnASecondBack() {
        // No login is done here, so the session that startServer emptied leaves the orders tab
        // gated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleFor(500);

        // Logged out, the orders tab opens the login page and stays on Home.
        touch(main, 1);
        AppTestSupport.nextStarted(LoginHomeActivity.class);
        assertEquals(0, main.binding.tabLayout.getSelectedTabPosition());

        // This saves a session for a seed user signed in on the server, after which the same touch
        // switches the tab.
        AppTestSupport.login(server, "100001");
        touch(main, 1);
        AppTestSupport.idleFor(500);
        assertEquals(1, main.binding.tabLayout.getSelectedTabPosition());

        // The first back only warns; a second one within 3 s leaves the app.
        main.onBackPressed();
        assertEquals(main.getString(com.velvoria.android.R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Only an ACTION_DOWN at (0,0) is sent, with no ACTION_UP, so both the tab switch and the
     * login gate must react to the down event.
     */
    private static void touch(MainActivity main, int tab) {
        long now = SystemClock.uptimeMillis();
        main.binding.tabLayout.getTabAt(tab).view.dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Returns a DialogFragment only once its view exists, so null means no dialog yet; waitUntil
     * polls on this.
     */
    private static DialogFragment dialog(SplashActivity splash) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Searches only the direct children of the dialog's root view for a Spanned TextView with URL
     * spans, and returns an empty array when none is found.
     */
    private static URLSpan[] linkSpans(DialogFragment dialog) {
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView && ((TextView) root.getChildAt(i)).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) root.getChildAt(i)).getText();
                URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
                if (spans.length > 0) {
                    return spans;
                }
            }
        }
        return new URLSpan[0];
    }
}
