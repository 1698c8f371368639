/*
 * Singleton one-argument function that reads an incoming Number as an int, discards it and returns
 * Unit; an argument that is not a Number throws ClassCastException.
 */
package app.jump.resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntSinkAction extends Lambda implements Function1 {
    public static final IntSinkAction INSTANCE = new IntSinkAction();

    public IntSinkAction() {
        super(1);
    }

    @Override
    public Object invoke(Object paramObject) {
        ((Number)paramObject).intValue();
        return Unit.INSTANCE;
    }
}
