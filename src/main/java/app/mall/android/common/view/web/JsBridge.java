package app.mall.android.common.view.web;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvoria.android.common.view.web.WebViewActivity;

import app.jump.resource.NavigationRouter;
import app.session.SessionManager;
import wendu.dsbridge.CompletionHandler;

/**
 * The app's methods that the page calls through DSBridge (no namespace), answered only on the app's
 * own pages (WebViewActivity.isOwnPage). The answer of a login or a payment reaches the page through
 * the activity's stringCallback: the token when "login_success" arrives, the pay_result of request
 * 1010.
 */
public class JsBridge {
    /** The request code of the payment page, whose result carries "pay_result". */
    public static final int REQUEST_PAY = 1010;

    private final WebViewActivity activity;

    public JsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    /** The page asks for the user's token: given at once when logged in, else after the login page. */
    @JavascriptInterface
    public void login(Object msg, CompletionHandler<String> handler) {
        if (!WebViewActivity.isOwnPage(activity.pageUrl)) {
            return;
        }
        activity.stringCallback = handler;
        if (SessionManager.instance.isLoggedIn()) {
            handler.complete(SessionManager.token);
            return;
        }
        activity.runOnUiThread(NavigationRouter.router::openLoginPage);
    }

    /** The page opens the payment route it names; its pay_result comes back to the page. */
    @JavascriptInterface
    public void pay(Object route, CompletionHandler<String> handler) {
        if (!WebViewActivity.isOwnPage(activity.pageUrl)) {
            return;
        }
        activity.stringCallback = handler;
        activity.runOnUiThread(() -> ARouter.getInstance().build(Uri.parse(String.valueOf(route)))
                .navigation(activity, REQUEST_PAY));
    }
}
