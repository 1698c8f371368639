/*
 * Singleton callback for the end of an image save: it rejects a null URI list, ignores the list's
 * contents and shows a fixed success toast.
 */
package app.ui.callback;

import app.ui.util.ToastUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSaveCallback extends Lambda implements Function1 {
    public static final ImageSaveCallback INSTANCE = new ImageSaveCallback();

    public ImageSaveCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Object uris) {
        Intrinsics.checkNotNullParameter((ArrayList) uris, "uris");
        ToastUtil.showToast("保存成功");
        return Unit.INSTANCE;
    }
}
