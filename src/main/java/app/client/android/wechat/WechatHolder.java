package app.client.android.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvoria.android.R;

/**
 * Holds the app's one WeChat open SDK handle; AppApplication registers it at start, and the login
 * request and the WeChat callback activity use it.
 */
public final class WechatHolder {

    /**
     * Null until register has run.
     */
    public static IWXAPI api;

    private WechatHolder() {
    }

    /**
     * Creates the handle and registers the app's WeChat app id with WeChat.
     */
    public static void register(Context context) {
        String appId = context.getString(R.string.wechat_app_id);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        // api is assigned only after registerApp returns. If creation or registration throws, api
        // stays null and isWechatInstalled gives false.
        api = wxApi;
    }
}
