/*
 * A coroutine body that writes a boolean under a key to the MMKV instance held by MkvUtil and
 * returns Unit. It does nothing when that instance is null, and it discards the encode's success
 * flag. create copies key and value into a new instance for the given completion, and invoke runs
 * that copy's body immediately.
 */
package app.ui.util;

import kotlin.ResultKt;

import com.tencent.mmkv.MMKV;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.velvoria.android.ibase.uitls.MkvUtil$putBooleanSync$1", f = "MkvUtil.kt", l = {}, m = "invokeSuspend")
public final class PutBooleanSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        MMKV mmkv = MkvUtil.mmkv;
        if (mmkv != null) {
            mmkv.encode(this.key, this.value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PutBooleanSyncContinuation(this.key, this.value, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PutBooleanSyncContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PutBooleanSyncContinuation(String key, boolean value, Continuation<? super PutBooleanSyncContinuation> completion) {
        // Arity 2 matches Function2, whose invoke takes a scope and a completion.
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }
}
