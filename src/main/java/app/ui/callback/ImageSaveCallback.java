package app.ui.callback;

import app.ui.util.ToastUtil;

import java.util.ArrayList;

import k.Unit;
import k.l.a.Function1;
import k.l.b.Intrinsics;
import k.l.b.Lambda;

/**
 * Callback that shows a success toast once images are saved.
 */
public final class ImageSaveCallback extends Lambda implements Function1 {
    public static final ImageSaveCallback INSTANCE = new ImageSaveCallback();

    public ImageSaveCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Object uris) {
        // Throws if the uri list is null.
        Intrinsics.c((ArrayList) uris, "uris");
        ToastUtil.showToast("保存成功");
        return Unit.a;
    }
}
