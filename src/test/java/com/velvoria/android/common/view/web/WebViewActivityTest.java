package com.velvoria.android.common.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.AppTestSupport;
import app.databinding.ViewIds;
import app.session.SessionManager;
import app.ui.util.Navigator;
import server.StandInServer;
import wendu.dsbridge.DWebView;

/** The in-app web page (/common/webview), opened the way Navigator opens an http link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServedPageShadow.class)
public class WebViewActivityTest {
    /**
     * A fresh server per test, so a login in one test does not carry over to the next.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens url as a link in the app does, and starts the screen its route gives. */
    private WebViewActivity open(String url) {
        Navigator.openUrl(app, url);
        Intent intent = AppTestSupport.nextStarted(WebViewActivity.class);
        // setup() takes the activity through create, start and resume, so the first page load has
        // been started before any assertion.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> true);
        return activity;
    }

    private static ServedPageShadow page(WebViewActivity activity) {
        // getView() gives the Android WebView inside the DSBridge wrapper, and Shadow.extract
        // returns the ServedPageShadow that @Config installs for it.
        return Shadow.extract(activity.webView.getView());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.action_bar_title)).getText().toString();
    }

    @Test
    public void loadsTheSignedPageShowsItsTitleAndWalksBack() {
        // Logging in as 100001 gives the uid and sign parameters values to check.
        AppTestSupport.login(server, "100001");
        String help = server.baseUrl() + "h5/help";
        WebViewActivity activity = open(help);

        String loaded = page(activity).getLastLoadedUrl();
        // The help URL has no query, so topMargin is joined with "?"; it is always the first
        // parameter added.
        assertTrue(loaded, loaded.startsWith(help + "?topMargin="));
        for (String param : new String[]{"uid=100001", "sign=" + SessionManager.token, "_app=sampleapp",
                "_atype=Android", "_platform=android", "source=app"}) {
            // Wrapping each parameter in ampersands, e.g. "&uid=100001&", proves it is a whole
            // parameter in the middle of the query, not the first and not the last.
            assertTrue(loaded, loaded.contains("&" + param + "&"));
        }
        // The title comes from the served page, not from the route.
        assertEquals("常见问题", title(activity));

        activity.webView.loadUrl(server.baseUrl() + "h5/userAgreement");
        AppTestSupport.waitUntil(() -> title(activity).equals("用户协议"));
        // The first back press steps the WebView back to help rather than closing the screen; only
        // the second, with no history left, finishes the activity.
        activity.onBackPressed();
        AppTestSupport.waitUntil(() -> title(activity).equals("常见问题"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isAddSystemParamsOtherThanOneLeavesOutTheSignedParams() {
        AppTestSupport.login(server, "100001");
        String help = server.baseUrl() + "h5/help?isAddSystemParams=0";
        String loaded = page(open(help)).getLastLoadedUrl();
        // With a query already present, topMargin is joined with "&"; any isAddSystemParams value
        // other than 1, here 0, keeps topMargin but drops the signed parameters.
        assertTrue(loaded, loaded.startsWith(help + "&topMargin="));
        assertFalse(loaded, loaded.contains("sign="));
    }

    @Test
    public void pagesOfOtherSitesGetNeitherTheSignedParamsNorTheBridge() {
        AppTestSupport.login(server, "100001");
        String other = "https://shop.other.example/activity";
        WebViewActivity activity = open(other);
        ServedPageShadow page = page(activity);
        String loaded = page.getLastLoadedUrl();
        // A foreign host still gets topMargin, but sign is left out.
        assertTrue(loaded, loaded.startsWith(other + "?topMargin="));
        assertFalse(loaded, loaded.contains("sign="));

        ((DWebView.Bridge) page.getJavascriptInterface("_dsbridge")).call("login", "{\"data\":\"\",\"_dscbstub\":\"onLogin\"}");
        AppTestSupport.waitUntil(() -> true);
        // The message names onLogin as its callback stub, so any answer would appear in the
        // evaluated script; it stays null because JsBridge returns at once on a page that is not
        // the app's own.
        assertNull(page.getLastEvaluatedJavascript());
    }

    @Test
    public void appLinksOpenTheirRoutesAndPaymentAndPhoneLinksGoToTheSystem() throws Exception {
        WebViewActivity activity = open(server.baseUrl() + "h5/help");
        WebViewClient client = page(activity).getWebViewClient();
        // A true return from shouldOverrideUrlLoading means the activity handled the link itself
        // and the WebView does not load it.
        android.webkit.WebView view = (android.webkit.WebView) activity.webView.getView();

        String policy = server.baseUrl() + "h5/privacyPolicy";
        // The app-scheme link carries the target URL-encoded in its url parameter, and the route
        // starts SystemWebViewActivity with it decoded into the "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(view,
                "velvoria://common/system/webview?url=" + URLEncoder.encode(policy, StandardCharsets.UTF_8.name())));
        assertEquals(policy, AppTestSupport.nextStarted(SystemWebViewActivity.class).getStringExtra("url"));

        // Payment-app and phone schemes each go to the system as an ACTION_VIEW intent whose data
        // is the link unchanged.
        for (String link : new String[]{"weixin://dl/business/?t=abc", "alipays://platformapi/startapp?appId=1", "tel:10086"}) {
            assertTrue(link, client.shouldOverrideUrlLoading(view, link));
            Intent system = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, system.getAction());
            assertEquals(Uri.parse(link), system.getData());
        }
        // An ordinary http link to the server returns false, so the WebView loads it in place.
        assertFalse(client.shouldOverrideUrlLoading(view, server.baseUrl() + "h5/fans"));
    }

    @Test
    public void certificateErrorsCancelTheLoad() {
        WebViewActivity activity = open(server.baseUrl() + "h5/help");
        // A one-element array lets the anonymous handler record that cancel was called; only
        // cancel is overridden.
        boolean[] cancelled = new boolean[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        page(activity).getWebViewClient().onReceivedSslError((android.webkit.WebView) activity.webView.getView(),
                handler, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://x/"));
        assertTrue(cancelled[0]);
    }

    @Test
    public void aLongPressOnAnImageSavesIt() {
        WebViewActivity activity = open(server.baseUrl() + "h5/help");
        String image = server.baseUrl() + "files/img/banner-101.png";
        // Faking an image hit-test result makes the long press look as if it landed on this
        // server-hosted image.
        page(activity).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.IMAGE_TYPE, image));
        // Robolectric's WebView does not hand a long press to its listener as the real one does.
        View view = activity.webView.getView();
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("保存图片", dialog.getItems()[0].toString());
        // Choosing the only item downloads the image, and the wait ends when the success toast
        // appears.
        dialog.clickOnItem(0);
        AppTestSupport.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLoginTokenAndThePayResultGoToThePageCallbacks() {
        WebViewActivity activity = open(server.baseUrl() + "h5/help");
        ServedPageShadow page = page(activity);
        DWebView.Bridge bridge = (DWebView.Bridge) page.getJavascriptInterface("_dsbridge");

        // No one is logged in yet, so JsBridge keeps the handler and opens the login page instead
        // of answering.
        bridge.call("login", "{\"data\":\"\",\"_dscbstub\":\"onLogin\"}");
        AppTestSupport.login(server, "100002");
        // Posting login_success after the login is what makes the activity complete the kept
        // handler with the new token.
        LiveEventBus.get("login_success").post(true);
        AppTestSupport.waitUntil(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("onLogin"));
        assertTrue(page.getLastEvaluatedJavascript().contains(SessionManager.token));

        bridge.call("pay", "{\"data\":\"/pay/cashier\",\"_dscbstub\":\"onPay\"}");
        // 1010 is JsBridge.REQUEST_PAY; the pay_result extra of this result is passed to the onPay
        // callback as a quoted string.
        activity.onActivityResult(1010, Activity.RESULT_OK, new Intent().putExtra("pay_result", "paid"));
        AppTestSupport.waitUntil(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("onPay"));
        assertTrue(page.getLastEvaluatedJavascript().contains("\"paid\""));
    }
}
