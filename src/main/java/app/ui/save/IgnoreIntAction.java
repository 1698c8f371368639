package app.ui.save;

import k.h_2;
import k.l.a.l_2;
import k.l.b.k_2;

/**
 * One-argument function that accepts a number and returns the unit value.
 */
public final class IgnoreIntAction extends k_2 implements l_2 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction();

    public IgnoreIntAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The int argument is unboxed and otherwise ignored
        ((Number) obj).intValue();
        return h_2.a;
    }
}
