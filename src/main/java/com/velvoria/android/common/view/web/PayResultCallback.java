/*
 * Hands a result string to the activity's pending dsbridge callback from inside a coroutine body.
 * The activity and result are captured at construction, `create` copies them into a fresh
 * instance, and `invokeSuspend` reads the activity's `stringCallback` only when the body runs.
 */
package com.velvoria.android.common.view.web;

import kotlin.ResultKt;


import wendu.dsbridge.CompletionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.velvoria.android.common.view.web.WebViewActivity$onActivityResult$1", f = "WebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class PayResultCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebViewActivity activity;
    public final String result;

    // The arity of 2 given to the superclass matches the two-argument `Function2` that this lambda
    // implements.
    public PayResultCallback(WebViewActivity webViewActivity, String result, Continuation<? super PayResultCallback> completion) {
        super(2, (Continuation) completion);
        this.activity = webViewActivity;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new PayResultCallback(this.activity, this.result, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Each invocation builds a new instance through `create` and runs it with `Unit`, so no
        // run reuses another's state.
        return ((PayResultCallback) (Object) create(obj, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1Object) {
        // Rethrows if the resumed value carries a failure, so the callback is never completed on
        // an error path.
        ResultKt.throwOnFailure(param1Object);
        CompletionHandler<String> callback = this.activity.stringCallback;
        // With no callback registered, the result is dropped without error.
        if(callback!=null){
            callback.complete(result);
        }
        return Unit.INSTANCE;
    }
}
