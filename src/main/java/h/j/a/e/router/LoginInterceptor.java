/*
 * Guards ARouter navigation that requires login. Postcards whose extra equals 10000 are checked
 * against SessionManager. Without a session, a LoginRouteCoroutine is launched on the main
 * dispatcher to open the login page, and the requested navigation is interrupted. Every other
 * postcard is logged and continued.
 */
package h.j.a.e.router;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.util.Log;

import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.core.BindingAdapters;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

@Interceptor(
    priority = 1
)
public final class LoginInterceptor implements IInterceptor {
    public final String tag;

    @Override
    public void init(Context context) {
        Log.i(this.tag, Intrinsics.stringPlus("", (Object) "LoginInterceptor init ==>>"));
    }

    @Override
    public void process(final Postcard postcard, InterceptorCallback callback) {
        try {
            if (postcard != null && postcard.getExtra() == 10000) {
                Log.i(this.tag, Intrinsics.stringPlus("", (Object) ("ARouter interceptor process  path = " + postcard.getUri() + " action = " + postcard.getAction())));
                if (!SessionManager.instance.isLoggedIn()) {
                    // Launched on GlobalScope, so the coroutine is not tied to any screen's
                    // lifecycle and outlives this call.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoginRouteCoroutine(postcard, null));
                    // With a null callback, the code falls through and also skips onContinue,
                    // since that call is null-guarded too.
                    if (callback != null) {
                        callback.onInterrupt(new RuntimeException("router interceptor break"));
                        return;
                    }
                } else {
                    Log.i(this.tag, Intrinsics.stringPlus("", (Object) ("ARouter interceptor process onContinue  path = " + postcard.getUri() + " action = " + postcard.getAction())));
                }
            } else {
                Log.i(this.tag, Intrinsics.stringPlus("", (Object) ("ARouter interceptor process onContinue  path = " + (postcard != null ? postcard.getUri() : null) + " action = " + (postcard != null ? postcard.getAction() : null))));
            }
            if (callback != null) {
                callback.onContinue(postcard);
            }
        }catch (Exception e){
            // The exception is not rethrown, and neither callback method is called after it.
            e.printStackTrace();
        }
    }

    public LoginInterceptor() {
        this.tag = "LoginInterceptor";
    }
}
