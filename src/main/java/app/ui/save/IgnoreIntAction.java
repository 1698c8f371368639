/*
 * Stateless one-argument Kotlin function, shared as INSTANCE, that accepts an int and returns
 * Unit.
 */
package app.ui.save;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntAction extends Lambda implements Function1 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction();

    public IgnoreIntAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The int argument is unboxed and otherwise ignored
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
