// Stand-in for the PDD Jinbao SDK's web view seam (not served): what its JS bridge needs of a web view.
package app.jinbao;

import android.webkit.ValueCallback;

public interface WebViewBridge {
    void addJavascriptInterface(Object object, String name);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
