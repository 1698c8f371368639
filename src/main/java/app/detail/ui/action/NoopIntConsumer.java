/*
 * A stateless one-argument Kotlin function that unboxes its argument as a number and returns Unit,
 * doing nothing else.
 */
package app.detail.ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes an int and ignores it.
 */
public final  class NoopIntConsumer extends Lambda implements Function1 {

    /**
     * The class has no fields, so this one shared object can serve all callers.
     */
    public static final NoopIntConsumer INSTANCE = new NoopIntConsumer();

    public NoopIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
