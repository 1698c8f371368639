package app.ui.callback;

import k.Unit;
import k.l.a.Function1;
import k.l.b.Lambda;

/**
 * Callback that reads its argument as a number and ignores the value.
 */
public final class IntSinkCallback extends Lambda implements Function1 {
    public static final IntSinkCallback INSTANCE = new IntSinkCallback();

    public IntSinkCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Object param1Object) {
        ((Number) param1Object).intValue();
        return Unit.a;
    }
}
