/*
 * Acts as the download callback for an image share. When the file is saved, the image read from
 * its uri becomes a WeChat image message with a scaled thumbnail, sent to Moments through the
 * shared SDK handle; progress and failure are ignored.
 */
package app.core.base.wechat;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.client.android.wechat.WechatHolder;
import app.download.DownloadCallback;

/**
 * Shares a downloaded image to WeChat Moments (the share sheet's 朋友圈 item): the saved image
 * goes as an image message with its thumbnail.
 */
public final class ShareResultListener implements DownloadCallback {

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(Uri uri) {
        Bitmap bitmap = WeChatImages.read(uri);
        // An unreadable image ends the share quietly, with nothing sent and no error raised.
        if (bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(WeChatImages.thumb(bitmap));
        // Recycled only after the image object and thumbnail have been built from it.
        bitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps each request's transaction distinct.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WechatHolder.api;
        if (api != null) {
            api.sendReq(req);
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
