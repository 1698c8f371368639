/*
 * Zero-argument Kotlin function that starts WeChat login. It checks the network, then whether
 * WeChat is installed, and only then sends an OAuth request through the shared WechatHolder.api.
 * Each failed check shows a toast instead.
 */
package app.login.home;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.core.AppApplication;
import app.ui.util.ToastUtil;
import app.client.android.wechat.WechatHolder;
import app.client.android.wechat.WechatSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WechatLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final static WechatLoginAction INSTANCE = new WechatLoginAction();
    public WechatLoginAction() {
        // The 0 passed to Lambda declares the function's arity, matching Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        String message;
        WechatSupport.Companion wechatSupport = WechatSupport.Companion;
        ConnectivityManager connectivityManager = null;
        // If the application or the system service cannot be obtained, the error is only logged,
        // and connectivityManager stays null, so the check below counts the device as offline.
        try {
            Application application = AppApplication.instance; Intrinsics.checkNotNull(application);
            connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts as online only when an active network exists and reports isConnected.
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
        }
        if (!connected) {
            message = "你的网络不太顺畅";
            ToastUtil.showToast(message);
        } else if (wechatSupport.isWechatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for user-info authorization. The state string is echoed back in WeChat's
            // response so the reply can be matched to this request.
            req.scope = "snsapi_userinfo";
            req.state = "wx_state_login";
            IWXAPI api = WechatHolder.api;
            // A null api skips the request silently, with no toast.
            if (api != null) {
                api.sendReq(req);
            }
        } else {
            message = "您没有安装微信";
            ToastUtil.showToast(message);
        }
        return Unit.INSTANCE;
    }
}
