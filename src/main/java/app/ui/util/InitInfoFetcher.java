/*
 * A coroutine body that reads a Parcelable of the given class under a key from the MMKV instance
 * held by MkvUtil. It hands the object back through the shared ObjectRef, not through its return
 * value, which is Unit. create copies the ref, key and class into a new instance for the given
 * completion, and invoke runs that copy immediately.
 */
package app.ui.util;

import kotlin.ResultKt;

import com.tencent.mmkv.MMKV;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * 解析成Parcelable对象
 */
@DebugMetadata(c = "com.velvoria.android.ibase.uitls.MkvUtil$getParcelableSync$1", f = "MkvUtil.kt", l = {}, m = "invokeSuspend")
public final class InitInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef result;
    public final String key;
    public final Class parcelableClass;

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InitInfoFetcher) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
            Ref.ObjectRef target = this.result;
            MMKV mmkv = MkvUtil.mmkv;
            // A null MMKV instance stores null in the ref; if decoding throws, the trace is
            // printed and the ref keeps whatever it held before.
            target.element = mmkv == null ? null : mmkv.decodeParcelable(this.key, parcelableClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Passing the same ref object on lets the copy's result reach whoever holds the original
        // ref.
        return (Continuation<Unit>) (Continuation) new InitInfoFetcher(this.result, this.key, this.parcelableClass, completion);
    }

    public InitInfoFetcher(Ref.ObjectRef result, String key, Class parcelableClass, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.key = key;
        this.parcelableClass = parcelableClass;
    }
}
