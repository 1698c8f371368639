package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity;
import com.velvoria.android.login.ui.logincode.LoginCodeActivity;
import com.velvoria.android.login.ui.loginphone.LoginPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.AppTestSupport;
import app.dialog.CommonDialogFragment;
import app.login.bindphone.LoginCodeBinding;
import app.login.bindphone.LoginHomeBinding;
import app.login.bindphone.LoginPhoneBindingImpl;
import app.session.SessionManager;
import app.ui.util.MkvUtil;
import server.StandInServer;

/**
 * The three login screens as a user meets them: WeChat login on /login/index (the WeChat answer
 * posted as WXEntryActivity posts it), phone number and SMS code on /login/bindNumber, the invite
 * code on /login/kouLink; all against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandInServer server;
    /**
     * Every screen launched through launch(), so tearDown can end each one.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // What the start leaves: the init info (with the agreement links) from the server
        AppTestSupport.loadInitInfo();
    }

    @After
    public void tearDown() {
        // Ends the screens, and with them their observers on the event bus, which outlives a test
        for (ActivityController<?> controller : launched) {
            // Steps through the lifecycle in order. Destroying the screen drops its bus observers,
            // so a later test's post reaches none of this test's screens.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds the screen and runs it through setup, then records its controller so tearDown ends
     * it.
     */
    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The links, the agreement dialog, the WeChat check, and the posted code logging in. */
    @Test
    public void wechatLoginAsksForAgreementAndLogsInWithTheCode() throws Exception {
        LoginHomeActivity activity = launch(LoginHomeActivity.class, null);
        LoginHomeBinding binding = activity.binding;
        // The two assertions below rely on the spans coming back in text order: the user agreement
        // link first, the privacy policy link second.
        URLSpan[] links = ((Spanned) binding.privacyText.getText()).getSpans(0, binding.privacyText.length(), URLSpan.class);
        // Each link is the app's webview route with the page URL percent-encoded as UTF-8, so ':'
        // becomes %3A and '/' becomes %2F.
        assertEquals("velvoria://common/webview?url=" + URLEncoder.encode(server.baseUrl() + "h5/userAgreement", "UTF-8"), links[0].getURL());
        assertEquals("velvoria://common/webview?url=" + URLEncoder.encode(server.baseUrl() + "h5/privacyPolicy", "UTF-8"), links[1].getURL());
        assertFalse(binding.privacyCheckBox.isChecked());

        // The box is still unticked, so the tap asks for agreement before any login starts.
        binding.headerView.performClick();
        CommonDialogFragment dialog = shownDialog(activity);
        assertEquals("服务协议和隐私政策", dialog.titleView.getText().toString());
        dialog.okView.performClick();
        // The dialog's answer is handled on the main looper; idling runs it before the box is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.privacyCheckBox.isChecked());
        // No WeChat on the device: the SDK says so and no request goes out
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());

        // Posts under the same key and with the same payload that WXEntryActivity uses. A post
        // under any other key reaches no observer, and the wait below times out.
        LiveEventBus.get("wechat_lgoin", String.class).post("alice");
        // The login request runs off the main thread, so the test polls until the screen finishes
        // rather than idling once.
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("100001", SessionManager.instance.getUserId());
        assertFalse(SessionManager.token.isEmpty());
    }

    /** After a restart the init info is only in storage, and the links come from there. */
    @Test
    public void linksComeFromTheStoredInitInfoAfterARestart() {
        // The init info is stored first and only then cleared from memory. In the other order,
        // null would be stored and the screen would find no links.
        MkvUtil.mmkv.encode("init_info", SessionManager.initInfo);
        SessionManager.initInfo = null;
        LoginHomeBinding binding = launch(LoginHomeActivity.class, null).binding;
        assertEquals(2, binding.privacyText.getUrls().length);
    }

    /** Error paths: declining leaves the box unticked and starts nothing; offline says so. */
    @Test
    public void declinedAgreementOrNoNetworkStartsNoWechatLogin() {
        LoginHomeActivity activity = launch(LoginHomeActivity.class, null);
        activity.binding.headerView.performClick();
        shownDialog(activity).cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.privacyCheckBox.isChecked());
        // A null latest toast shows that no WeChat check ran, since that check toasts when WeChat
        // is missing.
        assertNull(ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Ticking the box directly skips the agreement dialog, so the tap goes straight to the
        // network check.
        activity.binding.privacyCheckBox.setChecked(true);
        activity.binding.headerView.performClick();
        assertEquals("你的网络不太顺畅", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A new WeChat user goes to /login/bindNumber with the openId; the SMS code counts down 60
     * seconds; number and code bind and log in, and the new ordinary user goes on to /login/kouLink.
     */
    @Test
    public void newWechatUserBindsAPhoneNumberWithTheSmsCode() {
        LoginHomeActivity home = launch(LoginHomeActivity.class, null);
        LiveEventBus.get("wechat_lgoin", String.class).post("dave");
        AppTestSupport.waitUntil(home::isFinishing);
        // Robolectric records the start but does not run it, so the bind screen is launched by
        // hand with the recorded intent.
        Intent bindNumber = AppTestSupport.nextStarted(LoginPhoneActivity.class);
        // The openId here is "openid_" followed by the posted code.
        assertEquals("openid_dave", bindNumber.getStringExtra("bundle_openId"));

        LoginPhoneActivity activity = launch(LoginPhoneActivity.class, bindNumber);
        LoginPhoneBindingImpl binding = (LoginPhoneBindingImpl) activity.binding;
        binding.phoneEdit.setText("13900000009");
        binding.sendCodeButton.performClick();
        // The countdown label appears only after the send request succeeds, so by this point the
        // server has issued a code.
        AppTestSupport.waitUntil(() -> binding.sendCodeButton.getText().toString().endsWith("s 重新发送"));
        String code = server.captchaFor("13900000009");
        assertNotNull(code);
        // 61 seconds of looper time is one past the 60-second countdown, so the last tick has run
        // and the label is back to its start text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", binding.sendCodeButton.getText().toString());

        binding.codeEdit.setText(code);
        // Lets the screen react to the entered code and enable the login button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.titleText.isEnabled());
        // Logging in also needs the box ticked.
        binding.privacyCheckBox.setChecked(true);
        binding.titleText.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertFalse(SessionManager.instance.getUserId().isEmpty());
        // A new ordinary user goes on to the invite code screen.
        AppTestSupport.nextStarted(LoginCodeActivity.class);
    }

    /** Error paths: the clear icon empties the number; a short number asks for no code; a wrong code shows the server's message. */
    @Test
    public void shortNumberAsksNothingAndAWrongCodeShowsTheServersMessage() {
        LoginPhoneActivity activity = launch(LoginPhoneActivity.class, null);
        LoginPhoneBindingImpl binding = (LoginPhoneBindingImpl) activity.binding;
        binding.phoneEdit.setText("1380000");
        binding.clearIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.phoneEdit.getText().toString());
        // Ten digits, one short of eleven: no code is requested and no countdown starts, so the
        // label stays as it was.
        binding.phoneEdit.setText("1380000000");
        binding.sendCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", binding.sendCodeButton.getText().toString());

        // A full number, with a code the server never issued.
        binding.phoneEdit.setText("13800000003");
        binding.codeEdit.setText("0000");
        binding.privacyCheckBox.setChecked(true);
        binding.titleText.performClick();
        // The server's own message is what the toast shows.
        AppTestSupport.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A failed login leaves no session behind.
        assertTrue(SessionManager.instance.getUserId().isEmpty());
    }

    /** Paste fills the invite code from the clipboard; bind updates the user and closes; an unknown code shows the message. */
    @Test
    public void invitePageBindsThePastedCode() {
        AppTestSupport.login(server, "100003");
        LoginCodeActivity activity = launch(LoginCodeActivity.class, null);
        LoginCodeBinding binding = (LoginCodeBinding) activity.binding;
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        // The tap on subtitleText pastes the primary clip into the code field; titleText submits
        // it.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "NOSUCH"));
        binding.subtitleText.performClick();
        binding.titleText.performClick();
        AppTestSupport.waitUntil(() -> "口令不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ALICE8"));
        binding.subtitleText.performClick();
        assertEquals("ALICE8", binding.viewModel.codeText.get());
        binding.titleText.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertFalse(SessionManager.initInfo.getUserInfo().isC());
    }

    /**
     * Idling first lets the pending fragment transaction commit; before that, the lookup by tag
     * finds nothing.
     */
    private static CommonDialogFragment shownDialog(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CommonDialogFragment.class.getSimpleName());
    }
}
