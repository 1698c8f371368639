package app.ui.widget.web;

import android.app.Activity;
import android.webkit.ValueCallback;

import app.databinding.ViewIds;
import app.jinbao.WebViewBridge;
import com.tencent.smtt.sdk.WebView;

/**
 * The page's web view (the X5 WebView of the activity's layout, id web_view) seen through the
 * Jinbao SDK's WebViewBridge, so the SDK's bridge reaches the page the activity shows.
 */
public class BridgeWebView implements WebViewBridge {
    private final WebView webView;

    public BridgeWebView(Activity activity) {
        // This is null when the activity's layout has no web_view. Both bridge calls then do
        // nothing.
        this.webView = activity.findViewById(ViewIds.web_view);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        if (webView != null) {
            webView.addJavascriptInterface(object, name);
        }
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (webView != null) {
            // The platform ValueCallback is adapted to the X5 callback type by method reference,
            // and a null callback stays null.
            webView.evaluateJavascript(script, resultCallback == null ? null : resultCallback::onReceiveValue);
        }
    }
}
