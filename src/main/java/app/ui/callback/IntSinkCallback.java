/*
 * Singleton one-argument function that unboxes a Number to an int, discards the value and returns
 * Unit; a null or non-Number argument throws.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntSinkCallback extends Lambda implements Function1 {
    public static final IntSinkCallback INSTANCE = new IntSinkCallback();

    public IntSinkCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Object param1Object) {
        ((Number) param1Object).intValue();
        return Unit.INSTANCE;
    }
}
