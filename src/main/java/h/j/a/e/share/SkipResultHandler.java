/*
 * Singleton Function1 used as a no-op handler for a ResourceTransBean; invoke returns Unit.
 */
package h.j.a.e.share;

import com.velvoria.android.common.bean.ResourceTransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SkipResultHandler extends Lambda implements Function1 {
    public static final SkipResultHandler instance = new SkipResultHandler();

    public SkipResultHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object bean) {
        // Casting a non-null argument of another type throws ClassCastException before the empty
        // body runs.
        this.invoke((ResourceTransBean)bean);
        return Unit.INSTANCE;
    }

    public final void invoke(ResourceTransBean it) {
    }
}
