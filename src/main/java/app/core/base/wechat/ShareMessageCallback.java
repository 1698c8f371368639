package app.core.base.wechat;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.client.android.wechat.WechatHolder;
import app.download.DownloadCallback;

/**
 * Sends a WeChat message once its thumbnail is downloaded (WeChatShare.shareWeChat): the thumbnail
 * is set from the saved image and the message goes to the scene (0 a chat, 1 Moments).
 */
public final class ShareMessageCallback implements DownloadCallback {
    public final WXMediaMessage message;
    public final int scene;

    public ShareMessageCallback(WXMediaMessage message, int scene) {
        this.message = message;
        this.scene = scene;
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * A missing or unreadable image still sends the message, only without a thumbnail.
     */
    @Override
    public void onSuccess(Uri uri) {
        Bitmap bitmap = WeChatImages.read(uri);
        if (bitmap != null) {
            message.setThumbImage(WeChatImages.thumb(bitmap));
            bitmap.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock keeps transaction tags apart between sends.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        IWXAPI api = WechatHolder.api;
        // Without a registered WeChat handle the message is dropped and no error is raised.
        if (api != null) {
            api.sendReq(req);
        }
    }

    /**
     * A failed download sends nothing.
     */
    @Override
    public void onFailure(String msg) {
    }
}
