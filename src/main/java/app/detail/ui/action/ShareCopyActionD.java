/*
 * A one-argument Kotlin function that takes a resource bean and, when the bean, its share info and
 * that info's copy text are all present, hands the copy text to the detail view model's clipboard
 * method.
 */
package app.detail.ui.action;

import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.common.bean.ShareInfo;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class ShareCopyActionD extends Lambda implements Function1 {
    public final GoodsDetailVM viewModel;

    @Override
    public Object invoke(Object obj) {
        ResourceTransBean bean = (ResourceTransBean) obj;
        // A missing bean, share info or copy text ends the chain quietly: nothing is copied and
        // Unit is still returned.
        if (bean != null) {
            ShareInfo shareInfo = bean.getShareInfo();
            if (shareInfo != null) {
                String copyText = shareInfo.getCopyText();
                if (copyText != null) {
                    viewModel.copyToClipboard(copyText);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShareCopyActionD(GoodsDetailVM viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
