/*
 * Coroutine body launched by LoginInterceptor that sends a blocked route to the login page. It
 * reads the postcard's path, stores it under the "ARouter_path" key and navigates to /login/index
 * with that bundle. create and invoke each build a new instance around the same postcard.
 */
package h.j.a.e.router;

import kotlin.ResultKt;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import app.ui.util.Navigator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(
        c = "com.velvoria.android.common.interceptor.LoginInterceptor$process$1",
        f = "LoginInterceptor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoginRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Postcard postcard;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) (new LoginRouteCoroutine(this.postcard, completion));
    }

    @Override
    public Object invoke(Object p1, Object completion) {
        return (new LoginRouteCoroutine(this.postcard, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        String path = this.postcard==null? null:this.postcard.getPath();
        Log.i("FastAndroidDev",
              Intrinsics.stringPlus("",
              ("LoginNavigationCallbackImpl ARouter path = " + path)));
        Bundle extras = this.postcard==null? null:this.postcard.getExtras();
        String targetPath = path;
        // With no path, no navigation happens, and the coroutine still completes with Unit.
        if (targetPath != null) {
            if (extras == null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("ARouter_path", targetPath);
                Navigator.navigate("/login/index", bundle2);
            } else {
                // The postcard's own extras bundle is written to and passed on, so ARouter_path is
                // added to it; a fresh Bundle is used only when extras is null.
                extras.putString("ARouter_path", targetPath);
                Navigator.navigate("/login/index", extras);
            }
        }
        return Unit.INSTANCE;
    }

    public LoginRouteCoroutine(Postcard postcard, Continuation completion) {
        super(2, completion);
        this.postcard = postcard;
    }
}
