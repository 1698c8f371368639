/*
 * Shared Function1 that copies a resource's share copy-text to the clipboard.
 */
package h.j.a.e.share;

import app.ui.util.ClipboardUtil;

import com.velvoria.android.common.bean.ResourceTransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CopyTextHandler extends Lambda implements Function1 {
    public static final CopyTextHandler instance = new CopyTextHandler();

    public CopyTextHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((ResourceTransBean)bean);
        return Unit.INSTANCE;
    }

    public final void invoke(ResourceTransBean bean) {
        // A null bean or null share info passes null as the text; the second argument is a fixed
        // message string passed to ClipboardUtil.
        ClipboardUtil.INSTANCE.copyText(((bean != null ? bean.getShareInfo() : null) != null ? bean.getShareInfo().getCopyText() : null), "复制成功");
    }
}
