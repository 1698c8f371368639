/*
 * Shows a page in the platform WebView, using the address from the url extra, and keeps a title
 * bar in step with the page. The chrome client and back navigation both refresh the title from the
 * current back-forward history entry. When a page finishes, the title is cleared if it looks like
 * an address. Back presses step through web history before closing the activity, the WebView is
 * paused, resumed and destroyed with the activity, and certificate errors cancel the load.
 */
package com.velvoria.android.common.view.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.databinding.LayoutResources;
import app.databinding.ViewIds;
import app.databinding2.ShareWebBinding;

@Route(path = "/common/system/webview")
public final class SystemWebViewActivity extends BaseLoginMvvmActivity<ShareWebBinding, WebViewViewModel> {
    /**
     * Null when no extras were supplied, and an empty string when the extras lack the url key.
     */
    public String url;
    /**
     * Taken from the binding in initViews; null if there is no binding.
     */
    public WebView webView;
    public final WebChromeClient chromeClient = (new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each reported title triggers a refresh from history instead of using the title
            // argument.
            SystemWebViewActivity.refreshNavTitle(SystemWebViewActivity.this);
        }
    });
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Titles that look like addresses are not shown
            if (TextUtils.isEmpty(view.getTitle()) || (view.getTitle() == null ? "" : view.getTitle()).startsWith("http") || (view.getTitle() == null ? "" : view.getTitle()).contains(".com")) {
                setTitleText("");
            } else {
                SystemWebViewActivity.this.setTitleText(view.getTitle() == null ? "" : view.getTitle());
            }

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
            // Pages with certificate errors are not loaded
            if (handler != null) {
                handler.cancel();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uses the default handling, so the WebView loads links itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        if (extras != null) {
            Bundle bundle = extras;
            // Because getString is given a default, a missing key yields an empty string, not
            // null.
            this.url = bundle == null ? null : bundle.getString("url", "");
        }

        ShareWebBinding shareWebBinding = binding;
        if (shareWebBinding != null) {
            this.webView = shareWebBinding.webView;
        } else {
            this.webView = (WebView) null;
        }

        if (this.webView != null) {
            WebView webView = this.webView;
            // Both clients are attached before loadUrl so they receive the first page's callbacks.
            webView.setWebViewClient(this.webViewClient);
            webView.setWebChromeClient(this.chromeClient);
        }
        if (this.url != null && this.webView != null) {
            WebView view = this.webView;
            String pageUrl = this.url;
            if (pageUrl == null) {
                return;
            }
            view.loadUrl(pageUrl);
        }
    }

    @Override
    public Class<WebViewViewModel> getViewModelClass() {
        return WebViewViewModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set in onStart, so it is set again each time the activity starts.
        // action_bar_arrows must exist in the layout, or this call fails.
        findViewById(ViewIds.action_bar_arrows).setOnClickListener((v) -> {
            onNavArrowClick(this, v);
        });
    }

    @Override
    public void onBackPressed() {
        WebView view = this.webView;
        if (view != null && view.canGoBack()) {
            WebView backView = this.webView;
            if (backView != null) {
                backView.goBack();
            }

            // The title is refreshed from history right after goBack is requested.
            this.updateTitleFromHistory();
        } else {
            super.onBackPressed();
        }

    }

    public final void updateTitleFromHistory() {
        // The title is cleared first, so it stays empty if there is no history or no current item.
        this.setTitleText("");

        try {
            WebView view = this.webView;
            // copyBackForwardList returns a copy of the history, which is then read here.
            WebBackForwardList list = view != null ? view.copyBackForwardList() : null;
            if (list == null) {
                return;
            }

            WebHistoryItem item = list.getCurrentItem();
            String title = item != null ? item.getTitle() : null;
            if (title == null) {
                title = "";
            }

            this.setTitleText(title);
        } catch (Exception e) {
            this.setTitleText("");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        WebView view = this.webView;
        if (view != null) {
            view.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            // The WebView is destroyed after super.onDestroy and must not be used after that.
            webView.destroy();
        }

    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Static helper that takes the activity as an argument and refreshes its title from history.
     */
    public static final void refreshNavTitle(SystemWebViewActivity this$0) {
        this$0.updateTitleFromHistory();
    }

    public static final void onNavArrowClick(SystemWebViewActivity this$0, View it) {
        // The arrow goes through onBackPressed, so it steps back in web history before closing.
        this$0.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.system_webview_activity_layout;
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}
