/*
 * Shares a web link to WeChat through the WeChat open SDK, and hands a list of image URLs to the
 * download utility for image sharing. shareWeChat stops with a toast when WeChat is not installed
 * or not supported, then builds a webpage object and media message from the ShareLink's url, title
 * and description. A non-empty imageUrl routes the send through a download and
 * ShareMessageCallback; otherwise the ShareLink's bitmap becomes the thumbnail and the request
 * goes out at once through WechatHolder.api. shareImages passes its URLs to DownloadUtils with
 * IntSinkAction and a WeChatShareCallback built from useWeChat and the activity.
 */
package app.jump.resource;

import android.app.Activity;
import android.graphics.Bitmap;

import app.ui.util.ToastUtil;
import app.download.DownloadUtils;
import com.velvoria.android.share.ShareLink;
import app.core.base.wechat.ShareMessageCallback;
import app.client.android.wechat.WechatHolder;
import app.core.base.wechat.WeChatInstallCheck;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatShare {
    /**
     * activity is used only on the download path; scene reaches WeChat unchanged on both paths.
     */
    public static final void shareWeChat(Activity activity, ShareLink mWeiXinShareBean, int scene) {
        Intrinsics.checkNotNullParameter(mWeiXinShareBean, "mWeiXinShareBean");
        WeChatInstallCheck.Checker checker = WeChatInstallCheck.checker;
        Intrinsics.checkNotNullParameter(mWeiXinShareBean, "mWeiXinShareBean");
        if (!checker.isWXAppInstalledAndSupported()) {
            ToastUtil.showToast("您没有安装微信");
            return;
        }
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = mWeiXinShareBean.url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = mWeiXinShareBean.title;
        wXMediaMessage.description = mWeiXinShareBean.description;
        String imageUrl = mWeiXinShareBean.imageUrl;
        // Null and empty both take the direct path; a single space has length 1 and still triggers
        // a download.
        if (imageUrl == null ? false : imageUrl.length() > 0) {
            // The thumbnail is downloaded first; the callback sends the message afterwards
            DownloadUtils.Companion companion = DownloadUtils.Companion;
            String downloadUrl = mWeiXinShareBean.imageUrl;
            DownloadUtils.Companion.download(companion, activity, downloadUrl == null ? "" : downloadUrl, 1, new ShareMessageCallback(wXMediaMessage, scene), null, 16);
            return;
        }
        wXMediaMessage.setThumbImage(mWeiXinShareBean.thumbBitmap);
        // Recycling comes only after setThumbImage has read the bitmap; moving it above that call
        // would hand the message a recycled bitmap.
        Bitmap bitmap = mWeiXinShareBean.thumbBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = wXMediaMessage;
        // The share parameter is passed as the scene, as on the download path.
        req.scene = scene;
        IWXAPI iwxapi = WechatHolder.api;
        // With no api the method returns without a toast, after the bitmap is already recycled.
        if (iwxapi == null) {
            return;
        }
        iwxapi.sendReq(req);
    }

    public static final void shareImages(Activity activity, List<String> list, boolean useWeChat) {
        Intrinsics.checkNotNullParameter(list, "imageUrls");
        DownloadUtils.Companion.download(activity, list, 1, IntSinkAction.INSTANCE, new WeChatShareCallback(useWeChat, activity));
    }
}
