/*
 * DownloadCallback that shows the save-success toast once a download reports its Uri; progress is
 * ignored and a failure shows nothing.
 */
package app.ui.save;

import android.net.Uri;

import app.ui.util.ToastUtil;
import app.download.DownloadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SaveToastCallback implements DownloadCallback {
    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is only null-checked.
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void onSuccess(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ToastUtil.showToast("保存成功");
    }
}
