/*
 * A web activity that first initializes a third-party SDK through BindingAdapters.initPdd, logging
 * any failure instead of throwing. It then creates a BridgeWebView, attaches a JavaScript bridge
 * object to it, and runs a script on it that defines window.ddjbsdk_external.jump_url. loadUrl
 * loads the url field into the inherited webView only when both are non-null.
 */
package com.velvoria.android.common.view.web;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.core.BindingAdapters;
import app.jinbao.JinbaoJsBridge;
import app.jinbao.WebViewBridge;
import h.j.a.databinding.PddInitHelper;
import app.ui.widget.web.BridgeWebView;
import app.ui.widget.web.UrlInterceptor;

import wendu.dsbridge.DWebView;

@Route(path = "/common/subsidies/index")
public final class PddSubsidyWebView extends WebViewActivity {

    @Override
    public void initViews() {
        super.initViews();
        // The PddInitHelper.initialized flag skips initialization once it is set; markInitialized
        // is passed as the completion callback.
        if (!PddInitHelper.initialized) {
            try {
                BindingAdapters.initPdd(this, PddInitHelper::markInitialized);
            } catch (Throwable e) {
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                Log.e("初始化pdd错误", message);
            }
        }

        WebViewBridge webview = new BridgeWebView(this);
        UrlInterceptor urlInterceptor = new UrlInterceptor(this);
        JinbaoJsBridge jinbaoJsBridge = new JinbaoJsBridge(this, webview, urlInterceptor);
        // The bridge is exposed to pages as window.ddjbsdk_native_obj, and the injected script
        // checks for it before defining jump_url.
        webview.addJavascriptInterface(jinbaoJsBridge, "ddjbsdk_native_obj");
        // Exposes ddjbsdk_external.jump_url to pages, forwarding calls to the native jumpUrl bridge
        String script = "if (!window.ddjbsdk_external) {\n   window.ddjbsdk_external = {}; \n}" +
                " \n\nif (!!window.ddjbsdk_native_obj && !!window.ddjbsdk_native_obj.jump_url) {" +
                "\n" +
                "\t\t window.ddjbsdk_external.jump_url = function(url," +
                " extra_info, callback) { \n" +
                "\t\t\t const identifier = `${(new Date()).getTime()}`; \n" +
                "\t\t\t if (typeof callback == 'function') {\n" +
                "\t\t\t\t window.ddjbsdk_external[`ddjbsdk_external_jump_url_callback_${identifier}`]" +
                " = callback; \n" +
                "\t\t\t\t window.ddjbsdk_native_obj.jumpUrl(identifier, url, extra_info); \n" +
                "\t\t\t} else {\n" +
                "\t\t\t\twindow.ddjbsdk_native_obj.jumpUrl(\"\", url, extra_info); \n" +
                "\t\t\t} }\n}";
        // When a callback is given, it is stored on ddjbsdk_external under a key built from the
        // current time in milliseconds, and that time string is passed to jumpUrl as the
        // identifier. Without a callback, an empty identifier is passed.
        webview.evaluateJavascript(script, null);
    }

    @Override
    public void loadUrl() {
        String inUrl = this.url;
        if (inUrl != null) {
            Log.i("inUrl", "" + inUrl);
            DWebView dWebView = this.webView;
            if (dWebView != null) {
                dWebView.loadUrl(this.url);
            }
        }
    }

    /**
     * Gives code outside the class access to the activity's extras bundle.
     */
    public static final Bundle getBundle(PddSubsidyWebView $receiver) {
        return $receiver.extras;
    }
}
