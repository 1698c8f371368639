/*
 * A coroutine body that stores a Parcelable under a key in the MMKV instance held by MkvUtil. It
 * returns whether the encode succeeded as a Boolean, or null when that instance is null. create
 * copies key and value into a new instance bound to the given completion, and invoke runs that
 * copy's body at once with Unit as its input.
 */
package app.ui.util;

import kotlin.ResultKt;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.velvoria.android.ibase.uitls.MkvUtil$putParcelableSync$2", f = "MkvUtil.kt", l = {}, m = "invokeSuspend")
public final class InitInfoEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final Parcelable value;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure($result);
        MMKV mmkv = MkvUtil.mmkv;
        return mmkv == null ? null : Boolean.valueOf(mmkv.encode(this.key, this.value));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitInfoEvent(this.key, this.value, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InitInfoEvent) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InitInfoEvent(String key, Parcelable value, Continuation<? super InitInfoEvent> completion) {
        // Arity 2 matches Function2: invoke takes a scope and a completion.
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }
}
