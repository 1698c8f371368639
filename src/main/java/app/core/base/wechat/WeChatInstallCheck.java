package app.core.base.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.client.android.wechat.WechatHolder;

/**
 * Whether WeChat can take a share, asked of the app's one WeChat SDK handle (WechatHolder).
 */
public final class WeChatInstallCheck {
    /**
     * One shared instance. Each check reads WechatHolder.api again, so it follows later
     * registration.
     */
    public static final Checker checker = new Checker();

    private WeChatInstallCheck() {
    }

    public static final class Checker {
        private Checker() {
        }

        /**
         * False when the handle is not registered, or WeChat is not installed or too old to open
         * the SDK's requests.
         */
        public boolean isWXAppInstalledAndSupported() {
            IWXAPI api = WechatHolder.api;
            // A support level of 0 or below counts as unsupported.
            return api != null && api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
        }
    }
}
