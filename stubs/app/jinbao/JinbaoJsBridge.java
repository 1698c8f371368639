// Stand-in for the PDD Jinbao SDK's JS bridge (not served): the page's ddjbsdk_native_obj, whose
// jumpUrl hands the link to the UrlInterceptor and answers the page's jump_url callback.
package app.jinbao;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import app.ui.widget.web.UrlInterceptor;

public class JinbaoJsBridge {
    private final Activity activity;
    private final WebViewBridge webView;
    private final UrlInterceptor urlInterceptor;

    public JinbaoJsBridge(Activity activity, WebViewBridge webView, UrlInterceptor urlInterceptor) {
        this.activity = activity;
        this.webView = webView;
        this.urlInterceptor = urlInterceptor;
    }

    /**
     * Called by window.ddjbsdk_external.jump_url(url, extra_info, callback); a non-empty identifier
     * names the callback kept as ddjbsdk_external.ddjbsdk_external_jump_url_callback_<identifier>,
     * which gets whether the link was opened.
     */
    @JavascriptInterface
    public void jumpUrl(String identifier, String url, String extraInfo) {
        activity.runOnUiThread(() -> {
            boolean opened = urlInterceptor.intercept(url);
            if (identifier == null || identifier.isEmpty()) {
                return;
            }
            String name = JSONObject.quote("ddjbsdk_external_jump_url_callback_" + identifier);
            webView.evaluateJavascript("(function(){var e=window.ddjbsdk_external;var f=e&&e[" + name
                    + "];if(typeof f=='function'){delete e[" + name + "];f(" + opened + ");}})();", null);
        });
    }
}
