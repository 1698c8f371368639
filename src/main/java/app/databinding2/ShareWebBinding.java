/*
 * Holds the web view of a share layout in a final field for subclasses that inflate and bind that
 * layout.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareWebBinding extends ViewDataBinding {

    public final WebView webView;

    public ShareWebBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
