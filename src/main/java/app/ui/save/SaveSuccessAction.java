package app.ui.save;

import app.ui.util.ToastUtil;

import java.util.ArrayList;

import k.h_2;
import k.l.a.l_2;
import k.l.b.j_2;
import k.l.b.k_2;

/**
 * One-argument function that expects an ArrayList and shows a save-success toast.
 */
public final class SaveSuccessAction extends k_2 implements l_2 {
    public static final SaveSuccessAction INSTANCE = new SaveSuccessAction();

    @Override
    public Object invoke(Object obj) {
        // A non-ArrayList argument fails at this cast.
        j_2.c((ArrayList) obj, "it");
        ToastUtil.showToast("保存成功");
        return h_2.a;
    }

    public SaveSuccessAction() {
        super(1);
    }
}
