/*
 * When invoked with a ResourceTransBean, copies the bean's share text to the clipboard along with
 * the message "复制成功". One shared instance serves as a one-argument Kotlin function.
 */
package app.search.result;

import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.common.bean.ShareInfo;

import app.ui.util.ClipboardUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 复制资源的分享文案
 */
public final class CopyShareTextAction extends Lambda implements Function1 {

  public static final CopyShareTextAction instance = new CopyShareTextAction();

  @Override
  public Object invoke(Object p1) {
    ShareInfo shareInfo;
    ResourceTransBean trans = (ResourceTransBean)p1;
    // A null bean or null share info passes null as the text instead of throwing.
    ClipboardUtil.INSTANCE.copyText(trans != null && (shareInfo = trans.getShareInfo()) != null ? shareInfo.getCopyText() : (String)null, "复制成功");
    return Unit.INSTANCE;
  }

  public CopyShareTextAction() {
    super(1);
  }
}
