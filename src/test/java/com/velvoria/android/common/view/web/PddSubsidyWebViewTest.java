/*
 * Opens the subsidy web page through an app link, with the page URL percent-encoded in its url
 * query. The page runs under a shadow that records what the WebView loads, its JavaScript
 * interfaces and the last script evaluated. After the activity is built, the test waits for the
 * page title, then checks the URL loaded, the init helper and the registered bridge object. It
 * then calls the bridge's jumpUrl as the page would and reads the callback script the bridge
 * evaluates. The callback gives false while nothing resolves the link, and true with a started
 * Intent once the package manager knows a handler.
 */
package com.velvoria.android.common.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
import app.jinbao.JinbaoJsBridge;
import app.ui.util.Navigator;
import h.j.a.databinding.PddInitHelper;
import server.StandInServer;

/** The PDD subsidy page (/common/subsidies/index), opened by an app link of the server's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServedPageShadow.class)
public class PddSubsidyWebViewTest {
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

    @Test
    public void loadsThePageAsGivenWithTheJinbaoBridgeOnIt() throws Exception {
        AppTestSupport.login(server, "100001");
        String subsidy = server.baseUrl() + "h5/subsidy";
        // Encoding keeps the inner URL's characters from splitting the outer query, so the url
        // parameter arrives whole and the loaded URL must equal subsidy.
        Navigator.openUrl(app, "mallapp://common/subsidies/index?url=" + URLEncoder.encode(subsidy, StandardCharsets.UTF_8.name()));
        Intent started = AppTestSupport.nextStarted(PddSubsidyWebView.class);
        PddSubsidyWebView activity = Robolectric.buildActivity(PddSubsidyWebView.class, started).setup().get();
        // The WebView's shadow holds the loads, interfaces and scripts that the assertions below
        // read.
        ServedPageShadow page = Shadow.extract(activity.webView.getView());
        // Waiting on the action bar title avoids reading the shadow before the page is set up.
        AppTestSupport.waitUntil(() -> "百亿补贴".equals(((TextView) activity.findViewById(ViewIds.action_bar_title)).getText().toString()));

        assertEquals(subsidy, page.getLastLoadedUrl());
        assertTrue(PddInitHelper.initialized);
        // The page reaches the bridge under this interface name, so it is looked up by that name.
        JinbaoJsBridge bridge = (JinbaoJsBridge) page.getJavascriptInterface("ddjbsdk_native_obj");
        assertTrue(page.getLastEvaluatedJavascript().contains("window.ddjbsdk_external.jump_url"));

        // The page's jump_url: a PDD link opens in the PDD app only when one is installed.
        bridge.jumpUrl("1", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=1", "");
        AppTestSupport.waitUntil(() -> page.getLastEvaluatedJavascript().contains("ddjbsdk_external_jump_url_callback_1"));
        assertTrue(page.getLastEvaluatedJavascript().contains("f(false)"));

        Intent pdd = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=2"));
        ResolveInfo pddApp = new ResolveInfo();
        pddApp.activityInfo = new ActivityInfo();
        pddApp.activityInfo.packageName = "com.xunmeng.pinduoduo";
        pddApp.activityInfo.name = "com.xunmeng.pinduoduo.ui.MainActivity";
        // Registering a handler for this exact Intent makes the link resolvable. The second call
        // then answers true and starts an Intent with the same data.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pdd, pddApp);
        bridge.jumpUrl("2", pdd.getDataString(), "");
        AppTestSupport.waitUntil(() -> page.getLastEvaluatedJavascript().contains("ddjbsdk_external_jump_url_callback_2"));
        assertTrue(page.getLastEvaluatedJavascript().contains("f(true)"));
        assertEquals(pdd.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
