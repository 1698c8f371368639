package com.velvoria.android.common.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.style.URLSpan;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.AppTestSupport;
import app.databinding.ViewIds;
import server.StandInServer;

/**
 * The agreements in the system web page (/common/system/webview), opened from an agreement
 * link of a text (the login texts' velvoria:// links).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServedPageShadow.class)
public class SystemWebViewActivityTest {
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

    private static String title(SystemWebViewActivity activity) {
        // Text of the action bar title, which the checks below expect to follow the loaded page's
        // title.
        return ((TextView) activity.findViewById(ViewIds.action_bar_title)).getText().toString();
    }

    @Test
    public void anAgreementLinkInATextShowsThePage() throws Exception {
        String policy = server.baseUrl() + "h5/privacyPolicy";
        TextView text = new TextView(app);
        // The policy address is URL-encoded so it travels as the single url query value.
        // URLSpan.onClick starts a view intent for the link.
        new URLSpan("velvoria://common/system/webview?url=" + URLEncoder.encode(policy, StandardCharsets.UTF_8.name())).onClick(text);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Robolectric.buildActivity(AppLinkActivity.class, link).setup();
        Intent started = AppTestSupport.nextStarted(SystemWebViewActivity.class);
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, started).setup().get();
        // Because of the @Config shadows, this is the ServedPageShadow behind the activity's
        // WebView.
        ServedPageShadow page = Shadow.extract(activity.webView);
        // Titles arrive through callbacks posted to the main looper, so the test polls instead of
        // asserting at once.
        AppTestSupport.waitUntil(() -> title(activity).equals("隐私政策"));
        assertEquals(policy, page.getLastLoadedUrl());

        boolean[] cancelled = new boolean[1];
        // Only cancel is overridden, so the flag shows that the activity's client cancels an
        // expired-certificate error.
        page.getWebViewClient().onReceivedSslError(activity.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, policy));
        assertTrue(cancelled[0]);

        activity.webView.loadUrl(server.baseUrl() + "h5/userAgreement");
        AppTestSupport.waitUntil(() -> title(activity).equals("用户协议"));
        // With two history entries, the first back goes to the policy page and keeps the activity
        // open. The second, with no entry behind it, finishes the activity.
        activity.onBackPressed();
        AppTestSupport.waitUntil(() -> title(activity).equals("隐私政策"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
