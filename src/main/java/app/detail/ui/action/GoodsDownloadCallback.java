/*
 * Receives download events for the goods detail screen: progress updates are ignored, and success
 * posts a dismiss event to the view model's loading dialog and shows a success toast.
 */
package app.detail.ui.action;

import android.net.Uri;

import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import app.ui.util.ToastUtil;
import app.download.DownloadCallback;

import kotlin.NotImplementedError;

public final  class GoodsDownloadCallback implements DownloadCallback {
    /**
     * View model that receives the dismiss event when a download succeeds.
     */
    public final GoodsDetailVM viewModel;

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(Uri uri) {
        // A null uri is rejected here before any event is posted or toast shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        viewModel.postViewModelEvent("dismissLoadingDialog");
        ToastUtil.showToast("下载成功");
    }

    @Override
    public void onFailure(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    public GoodsDownloadCallback(GoodsDetailVM viewModel) {
        this.viewModel = viewModel;
    }
}
