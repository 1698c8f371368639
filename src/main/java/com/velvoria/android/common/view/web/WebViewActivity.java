/*
 * Shows a web page in a login-required activity and connects it to the app. initViews reads the
 * launch extras, styles the status bar from flags in the URL, configures the web view, installs
 * the page client, the chrome client and the JsBridge object, and then loads the URL.
 * appendUrlParams adds a topMargin value to every URL it handles, and adds signed common
 * parameters only for the app's own hosts. The page client sends certain schemes and app links to
 * other activities and records pageUrl. File-chooser callbacks stored by the chrome client are
 * answered in onActivityResult under request code 10000, and a payment result under 1010 starts a
 * coroutine.
 */
package com.velvoria.android.common.view.web;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.net.client.ApiClient;
import app.net.sign.RequestSigner;
import app.session.SessionManager;
import app.ui.util.DisplayUtils;
import app.ui.util.MkvUtil;
import app.ui.util.Navigator;
import app.ui.util.ToastUtil;
import app.download.DownloadCallback;
import app.download.DownloadUtils;
import app.mall.android.common.R;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.mall.android.common.view.web.ImageLongClickListener;
import app.mall.android.common.view.web.JsBridge;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import wendu.dsbridge.DWebView;

@Route(path = "/common/webview")
public class WebViewActivity extends BaseLoginMvvmActivity<ViewDataBinding, WebViewViewModel> {
    /**
     * Target URL from the "url" extra; loadUrl does nothing while it is null.
     */
    public String url;
    /**
     * Set once in initViews, and every later use checks it for null first.
     */
    public DWebView webView;
    /**
     * Pending single-file callback from the older chooser path; it is answered at most once and
     * then cleared.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; when both callbacks are set,
     * onActivityResult answers this one.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * When true, the next onResume reloads the page and resets the flag.
     */
    public boolean needsReload;
    /**
     * Boxed flag from the launch extras; finish compares it against true, so a null value counts
     * as off.
     */
    public Boolean closeListenerEnabled = false;
    /**
     * From the "isAddSystemParams" extra; only the string "1", which is also the default, turns
     * this on.
     */
    public boolean addSystemParams = true;
    /**
     * Completed with the session token each time the login_success event fires, but only while it
     * is non-null.
     */
    public CompletionHandler<String> stringCallback;
    public View actionBarView;
    /** The page the web view shows, set on the main thread as it starts; the bridge answers only the app's own. */
    public volatile String pageUrl;

    /** Whether url is on the host of the app's server or of its web pages (the base-URL settings). */
    public static boolean isOwnPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(ApiClient.baseUrl()).getHost())
                || host.equals(Uri.parse(MkvUtil.INSTANCE.getString("baseH5Url", "")).getHost()));
    }

    public final String appendUrlParams(String url) {
        StringBuilder urlBuilder = new StringBuilder(url != null && StringsKt.contains(url, "?", false) ? url + "&topMargin=" : url + "?topMargin=");
        urlBuilder.append((int)((DisplayUtils.getStatusBarHeightFromContext() - 0.5d) / DisplayUtils.getDensity(DisplayUtils.appContext)));
        String newUrl = urlBuilder.toString();
        // Common parameters are added only when the flag is on and the URL's host matches one of
        // the app's own base URLs. Every other URL gets only topMargin.
        if (url != null && addSystemParams && isOwnPage(url)) {
            StringBuilder stringBuilder = new StringBuilder(newUrl);
            // Runs before the loop below reads RequestSigner.commonParams. The loop reads that
            // map, not anything this call returns.
            RequestSigner.INSTANCE.fillCommonParams(newUrl);
            // newUrl already carries the topMargin parameter and ends in a digit, so in practice
            // "&" is appended here.
            if (!StringsKt.contains(newUrl, "?", false)) {
                stringBuilder.append("?");
            } else if (!newUrl.endsWith("&")) {
                stringBuilder.append("&");
            }
            for (Map.Entry<String, String> entry: RequestSigner.commonParams.entrySet()) {
                // Non-empty values are URL-encoded, so "a b" becomes "a+b". An empty value yields
                // "key=&".
                stringBuilder.append(entry.getKey()).append("=").append(!(entry.getValue().length() == 0) ? URLEncoder.encode(entry.getValue()) : "").append("&");
            }
            // The result always ends in "source=app&", with the trailing ampersand kept.
            stringBuilder.append("source").append("=").append("app").append("&");
            String invoke = stringBuilder.toString();
            return invoke;
        } else {
            return newUrl;
        }
    }

    static public final void launchFileChooser(WebViewActivity webViewActivity) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        // Request code 10000 is the one onActivityResult checks to hand the picked files back to
        // the page.
        webViewActivity.startActivityForResult(Intent.createChooser(intent, "图片选择"), 10000);
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = extras;
        if (bundle != null) {
            this.url = bundle.getString("url", "");
            Bundle bundle1 = extras;
            // This runs inside the bundle null check, so in practice it stores true or false,
            // never null.
            this.closeListenerEnabled = bundle1 == null ? null : Boolean.valueOf(bundle1.getBoolean("webview_is_colse_lister", false));
            Bundle bundle2 = extras;
            this.addSystemParams = Intrinsics.areEqual("1", bundle2 != null ? bundle2.getString("isAddSystemParams", "1") : null);
        }
        this.webView = findViewById(R.id.web_view);
        this.actionBarView = findViewById(R.id.includeActionBar);
        String url2 = this.url;
        String pageUrl = url2 != null ? url2 : "";
        // A URL containing "_alpha=1" hides the action bar and draws the page under a transparent
        // status bar. Otherwise the bar stays visible on a fixed background color.
        if (StringsKt.contains(pageUrl, "_alpha=1", false)) {
            View neededAdapterForType = this.actionBarView;
            if (neededAdapterForType != null) {
                neededAdapterForType.setVisibility(View.GONE);
            }
            ImmersionBar.with(this)
                    .autoStatusBarDarkModeEnable(true,0.2F)
                    .transparentStatusBar()
                    .navigationBarDarkIcon(true)
                    .keyboardEnable(false).init();
            // "statusBarTextColor=1" in the URL passes false to setLightStatusBar. Its absence
            // passes true.
            if (StringsKt.contains(pageUrl, "statusBarTextColor=1", false)) {
                setLightStatusBar(false);
            } else {
                setLightStatusBar(true);
            }
        } else {
            View actionBar = this.actionBarView;
            if (actionBar != null) {
                actionBar.setVisibility(View.VISIBLE);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
                    .statusBarColor(app.mall.android.base.R.color.color_F4F4F4)
                    .autoStatusBarDarkModeEnable(true,0.2F)
                    .navigationBarColor(app.mall.android.base.R.color.color_F4F4F4)
                    .navigationBarDarkIcon(true)
                    .keyboardEnable(false).init();//状态栏背景
        }
        DWebView settingsWebView = this.webView;
        if (settingsWebView != null) {
            WebSettings settings = settingsWebView.getSettings();
            if (settings != null) {
                // The marker is appended with no separator, so the default user agent ends
                // directly in "mallapp".
                settings.setUserAgentString(Intrinsics.stringPlus(settings.getUserAgentString(), "mallapp"));
                settings.setJavaScriptEnabled(true);

                settings.setUseWideViewPort(true);

                // -1 is the default cache mode, so caching follows the usual HTTP cache headers.
                settings.setCacheMode(-1);
                settings.setLoadWithOverviewMode(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);

                settings.setAllowFileAccess(true);
                settings.setSupportZoom(false);

                settings.setBuiltInZoomControls(false);

                // This repeats the call made a few lines above and has the same effect.
                settings.setJavaScriptCanOpenWindowsAutomatically(true);


                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);

                settings.setGeolocationEnabled(true);

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setMixedContentMode(0);
            }
        }
        DWebView focusWebView = this.webView;
        if (focusWebView != null) {
            focusWebView.requestFocus(View.FOCUS_DOWN);
            // Removes these named JavaScript objects if present, so the JsBridge added below is
            // the object this activity exposes to page scripts.
            focusWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            focusWebView.removeJavascriptInterface("accessibility");
            focusWebView.removeJavascriptInterface("accessibilityTraversal");
            focusWebView.setScrollbarFadingEnabled(false);
            focusWebView.setVerticalScrollBarEnabled(true);

            // Style 0 is the inside-overlay scrollbar style.
            focusWebView.setScrollBarStyle(0);
        }
        DWebView bridgeWebView = this.webView;
        if (bridgeWebView != null) {
            bridgeWebView.setWebViewClient(this.webViewClient);
            bridgeWebView.setWebChromeClient(this.webChromeClient);
            // Registered under the empty namespace, so page scripts call its methods without a
            // prefix. onDestroy removes the same "" namespace.
            bridgeWebView.addJavascriptObject(new JsBridge(this), "");
        }
        // Loading comes after the clients and the bridge are installed, so the first page already
        // goes through them.
        loadUrl();
        WebView longclickWebView = this.webView;
        if (longclickWebView != null) {
            longclickWebView.setOnLongClickListener(new ImageLongClickListener(this));
        }
    }

    /** Offers to save the long-pressed image when it is an http(s) image. */
    public static final boolean onWebViewLongClick(WebViewActivity activity, View view) {
        WebView webView = activity.webView;
        WebView.HitTestResult result = webView == null ? null : webView.getHitTestResult();
        // Type 5 is the image hit type. Only images whose source starts with "http" offer the save
        // dialog; data and file sources are ignored.
        if (result != null && result.getType() == 5 && result.getExtra() != null) {
            String extra = result.getExtra();
            if (!TextUtils.isEmpty(extra) && StringsKt.startsWith(extra, "http", false)) {
                new AlertDialog.Builder(activity)
                        .setItems(new String[]{"保存图片"}, (dialog, which) -> {
                            // A completed download only shows a toast; progress and failure are
                            // not reported to the user.
                            DownloadUtils.Companion.download(DownloadUtils.Companion, activity, extra, 1, new DownloadCallback() {
                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onSuccess(Uri uri) {
                                    ToastUtil.showToast("保存成功");
                                }

                                @Override
                                public void onFailure(String msg) {
                                }
                            }, null, 16);
                        }).create().show();
            }
        }
        // Returning false lets the web view's default long-press handling run as well.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10000) {
            // A result with no pending callback is dropped, for example when the activity was
            // recreated and lost its fields.
            if (this.uploadMessage == null && this.uploadMessageArray == null) {
                return;
            }
            // -1 is RESULT_OK. On cancel, uri stays null and a null is delivered, which completes
            // the page's pending file request.
            Uri uri = intent != null && resultCode == -1 ? intent.getData() : null;
            if (this.uploadMessageArray != null) {
                if (requestCode == 10000) {
                    Uri[] uriArr = null;
                    if (resultCode == -1 && intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // A multiple selection arrives as clip data. A single pick arrives as the
                        // data string, which overrides the clip items when both are present.
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            uriArr = new Uri[itemCount];
                            for (int index = 0; index < itemCount; index++) {
                                uriArr[index] = clipData.getItemAt(index).getUri();
                            }
                        }
                        if (dataString != null) {
                            Uri[] uriArr3 = new Uri[1];
                            Uri parse = Uri.parse(dataString);
                            uriArr3[0] = parse;
                            uriArr = uriArr3;
                        }
                    }
                    ValueCallback<Uri[]> valueCallback = this.uploadMessageArray;
                    Intrinsics.checkNotNull(valueCallback);
                    valueCallback.onReceiveValue(uriArr);
                    // Clearing the callback after delivery stops a later result from answering the
                    // same request twice.
                    this.uploadMessageArray = null;
                }
            } else if (this.uploadMessage != null) {
                ValueCallback<Uri> valueCallback2 = this.uploadMessage;
                Intrinsics.checkNotNull(valueCallback2);
                valueCallback2.onReceiveValue(uri);
                this.uploadMessage = null;
            }
        }
        // The "pay_result" extra defaults to "" when missing, and PayResultCallback runs on the IO
        // dispatcher in the lifecycle scope.
        if (requestCode == 1010 && resultCode == -1) {
            String payResult = "";
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                String extraPayResult = bundle == null ? null : bundle.getString("pay_result");
                if (extraPayResult == null) {
                    extraPayResult = "";
                }
                payResult = extraPayResult;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PayResultCallback(this, payResult, null));
            if (intent != null) {
                Bundle errorExtras = intent.getExtras();
                if (errorExtras != null) {
                    errorExtras.getString("error_msg");
                }
            }
        }
    }


    /**
     * Takes the title from the current history entry. A missing current item, or any other
     * exception, falls back to an empty title.
     */
    public final void updateTitleFromHistory() {
        try {
            WebView webView = this.webView;
            WebBackForwardList invoke = webView == null ? null : webView.copyBackForwardList();
            if (invoke == null) {
                return;
            }

            WebHistoryItem Item = invoke.getCurrentItem();
            setTitleText(Item.getTitle());
        } catch (Exception e) {
            setTitleText("");

        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = this.webView;
        // Back first steps through the page history. It closes the activity only when there is no
        // earlier page.
        boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.goBack();
            }
            // The title is re-read from history because going back does not go through the
            // page-finished path.
            updateTitleFromHistory();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        DWebView webView2 = this.webView;
        if (webView2 != null) {
            // Drops the bridge object registered in initViews under the same empty namespace.
            webView2.removeJavascriptObject("");
        }
    }


    public void loadUrl() {
        String currentUrl = url;
        if (currentUrl != null) {
            // The logged URL comes from its own appendUrlParams call, separate from the one passed
            // to loadUrl below.
            Log.i("inUrl", Intrinsics.stringPlus("", appendUrlParams(currentUrl)));
            DWebView webView = this.webView;
            if (webView != null) {
                webView.loadUrl(appendUrlParams(url));
            }
        }
    }

    @Override
    public boolean isLoginRequired() {
        // Makes the base login activity treat this screen as one that needs a signed-in user.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_activity_layout;
    }

    /**
     * Left empty because initViews sets the status bar itself, depending on the URL flags.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onPause() {
        super.onPause();
        WebView pausedWebView = this.webView;
        if (pausedWebView != null) {
            pausedWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView resumedWebView = this.webView;
        if (resumedWebView != null) {
            resumedWebView.onResume();
        }
        // A reload requested through needsReload runs only once, on the next resume after the web
        // view resumes.
        if (this.needsReload) {
            DWebView reloadWebView = this.webView;
            if (reloadWebView != null) {
                reloadWebView.reload();
            }
            this.needsReload = false;
        }
    }

    public final void setIncludeActionBar(View view) {
        this.actionBarView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start installs the same back-arrow listener again, replacing the previous one.
        findViewById(R.id.action_bar_arrows).setOnClickListener(clickedView -> {
            onBackPressed();
        });
    }

    @Override
    public void onViewsReady() {
        LiveEventBus.get("login_success", boolean.class).observe(this,aBoolean -> {
            if(stringCallback!=null){
                // When the in-memory token is null or empty, the token stored under "login_token"
                // is used; it may itself be "".
                if(SessionManager.token==null||SessionManager.token.length()==0) {
                    SessionManager.token =  MkvUtil.INSTANCE.getString("login_token","");
                }
                stringCallback.complete(SessionManager.token);
            }
        });
    }


    @Override
    public void finish() {
        // The "lister_webview_is_finsh" event is posted before super.finish so that observers
        // learn the page is closing.
        if (Intrinsics.areEqual(this.closeListenerEnabled, true)) {
            LiveEventBus.get("lister_webview_is_finsh", Boolean.TYPE).post(true);
        }
        super.finish();
    }

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String fullUrl = WebViewActivity.this.appendUrlParams(url);
            // The check runs on the parameter-appended URL, which keeps the original URL's scheme
            // prefix.
            boolean goDownIntent = fullUrl != null && StringsKt.startsWith(fullUrl,"pinduoduo", false);
            if(goDownIntent== true){
                Context pContext = WebViewActivity.this;
                PackageManager packageManager = pContext.getPackageManager();
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse("pinduoduo://"));
                Collection<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(marketIntent, PackageManager.GET_RESOLVED_FILTER);
                // If no installed app resolves that scheme, the navigation is consumed without
                // loading anything in the page.
                if (resolveInfoList.isEmpty()) {
                    return true;
                }
                try {
                    // The original URL is opened, not the one with appended parameters. A failed
                    // launch is ignored and still consumes the navigation.
                    WebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception ignored) { }
                return true;
            }

            // App links open through Navigator and never load in this web view.
            boolean isAppLink = url != null && Navigator.isAppLink(url);
            if (isAppLink) {
                Navigator.openUrl(WebViewActivity.this, url);
                return true;
            }

            boolean isExternalScheme = false;
            // Only the first matching scheme sets the flag. Matching is by containment, so the
            // scheme text anywhere in the URL counts.
            if (!(url == null || !StringsKt.contains(url, "weixin://", false))) {
                isExternalScheme = true;
            } else if (!(url == null || !StringsKt.contains(url, "alipays://", false))) {
                isExternalScheme = true;
            } else if (!(url == null ||!StringsKt.contains(url, "tel:", false))) {
                isExternalScheme = true;
            }
            if (isExternalScheme) {
                try {
                    WebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                } catch (Exception ignored) { }
            }
            return super.shouldOverrideUrlLoading(view, fullUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String title) {
            super.onPageFinished(webView, title);
            // A title that is empty, starts with "http", or contains ".com" is treated as a URL
            // rather than a real title. For example, "shop.com/item" results in an empty title.
            if (!TextUtils.isEmpty(webView.getTitle())) {
                String title2 = webView.getTitle();
                boolean startsWithHttp = StringsKt.startsWith(title2, "http", false);
                if (!startsWithHttp) {
                    String title3 = webView.getTitle();
                    boolean containsCom = StringsKt.contains(title3, ".com", false);
                    if (!containsCom) {
                        String title4 = webView.getTitle();
                        WebViewActivity.this.setTitleText(title4);
                        return;
                    }
                }
            }
            WebViewActivity.this.setTitleText("");
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Each page start overwrites pageUrl, so it follows the latest navigation rather than
            // the URL the activity was opened with.
            WebViewActivity.this.pageUrl = url;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (sslErrorHandler != null) {
                // Cancelling makes the web view stop loading on any certificate error, with no
                // prompt to the user.
                sslErrorHandler.cancel();
            }
        }
    };

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored before the chooser opens, so onActivityResult can find it.
            // Returning true promises that it will be called.
            WebViewActivity.this.uploadMessageArray = filePathCallback;
            WebViewActivity.launchFileChooser(WebViewActivity.this);
            return true;
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // The older single-file path. It shares request code 10000 with the multi-file path
            // above.
            WebViewActivity.this.uploadMessage = valueCallback;
            WebViewActivity.launchFileChooser(WebViewActivity.this);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // The title is read from the history list instead of the received parameter, so both
            // paths go through updateTitleFromHistory.
            WebViewActivity.this.updateTitleFromHistory();
        }
    };

    @Override
    public Class<WebViewViewModel> getViewModelClass() {
        // Tells the base MVVM activity which view model class to create for this screen.
        return WebViewViewModel.class;
    }
}
