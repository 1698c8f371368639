/*
 * A one-argument Kotlin function object that, when called with a list result, tells the detail
 * view model to dismiss its loading dialog and then shows a download-success toast.
 */
package app.detail.ui.action;

import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import app.ui.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final  class DownloadListHandler extends Lambda implements Function1 {
    public final GoodsDetailVM viewModel;

    @Override
    public Object invoke(Object obj) {
        // A null argument fails here with Kotlin's null-parameter exception, so no dismiss event
        // or toast happens for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ArrayList) obj, "it");
        viewModel.postViewModelEvent("dismissLoadingDialog");
        ToastUtil.showToast("下载成功");
        return Unit.INSTANCE;
    }

    public DownloadListHandler(GoodsDetailVM viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
