// Stand-in for the PDD Jinbao SDK's web view (not served): a system WebView seen through WebViewBridge.
package app.ui.widget.web;

import android.content.Context;
import android.webkit.WebView;

import app.jinbao.WebViewBridge;

public class BridgeWebView extends WebView implements WebViewBridge {
    public BridgeWebView(Context context) {
        super(context);
    }
}
