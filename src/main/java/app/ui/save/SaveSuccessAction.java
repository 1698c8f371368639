/*
 * Kotlin function object, shared as INSTANCE, that shows the save-success toast when given an
 * ArrayList; the list's contents are never read.
 */
package app.ui.save;

import app.ui.util.ToastUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveSuccessAction extends Lambda implements Function1 {
    public static final SaveSuccessAction INSTANCE = new SaveSuccessAction();

    @Override
    public Object invoke(Object obj) {
        // A null list throws before the toast, and a non-ArrayList throws ClassCastException.
        Intrinsics.checkNotNullParameter((ArrayList) obj, "it");
        ToastUtil.showToast("保存成功");
        return Unit.INSTANCE;
    }

    public SaveSuccessAction() {
        super(1);
    }
}
