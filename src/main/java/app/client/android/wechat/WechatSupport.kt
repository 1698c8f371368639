package app.client.android.wechat

/**
 * What the WeChat login asks of the SDK handle in WechatHolder.
 */
class WechatSupport {
    companion object {
        /**
         * False when the handle is not registered or WeChat is not installed on the device.
         */
        fun isWechatInstalled(): Boolean = WechatHolder.api?.isWXAppInstalled == true
    }
}
