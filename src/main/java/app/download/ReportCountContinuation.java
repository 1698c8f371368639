/*
 * Coroutine body that passes the current size of a Uri list to an Integer callback. Any Throwable
 * from reading the size or from the callback is swallowed, so the body always ends with Unit.
 * invoke builds a fresh copy bound to the given continuation and runs it directly. create makes
 * the copy that the coroutine machinery starts.
 */
package app.download;

import kotlin.ResultKt;

import android.net.Uri;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.android.ibase.uitls.download.DownLoadAndroidQUtils$downLoadFile$2$1$1$1", f = "DownLoadAndroidQUtils.kt", l = {}, m = "invokeSuspend")
public final class ReportCountContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Integer, Unit> callback;
    public final ArrayList<Uri> uris;

    public ReportCountContinuation(Function1<? super Integer, Unit> callback, ArrayList<Uri> arrayList, Continuation<? super ReportCountContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Integer, Unit>) callback;
        this.uris = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The list is held by reference, so the size is read when this runs, not when it was
            // launched. A null list throws here; the error is swallowed and no value is sent.
            this.callback.invoke(new Integer(this.uris.size()));
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invocation works on a new instance that shares the same callback and list.
        return new ReportCountContinuation(this.callback, this.uris, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportCountContinuation(this.callback, this.uris, (Continuation) continuation);
    }
}
