/*
 * Routes a jump request from a screen through the singleton RouteNavigator. navigate fills in
 * defaulted arguments from a bit mask and can enforce login and user state. It then either calls
 * navigateByType directly or wraps the call in a NavigateAction handed to PddAuthStatusCheck.
 * navigateByType chooses by type: 1, 2 and 3 launch a coroutine on the main dispatcher in the
 * activity's lifecycle scope, and 0 opens the URL or hands over to the callback. Init data comes
 * from SessionManager, or from a blocking stored read when SessionManager has none.
 */
package app.jump.resource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;

import app.core.BindingAdapters;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.ui.util.MkvUtil;
import app.ui.util.Navigator;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavigationRouter {
    /**
     * The single shared instance; NavigateAction also calls through it.
     */
    public static final RouteNavigator router = new RouteNavigator((DefaultConstructorMarker)null);

    public static final class RouteNavigator {
        public RouteNavigator(DefaultConstructorMarker marker) {}

        /**
         * Chooses the login route from init data: getInRV() equal to 1 goes to /login/bindNumber,
         * and anything else, including missing init data, goes to /login/index.
         */
        public final void openLoginPage() {
            String path;
            InitInfoBean res = SessionManager.initInfo;
            // The blocking read on the IO dispatcher runs only when SessionManager holds no init
            // data, and it blocks the calling thread until it finishes.
            if (res == null) {
                Ref.ObjectRef ref = new Ref.ObjectRef();
                // The read finishes before ref.element is used; if nothing is stored, the
                // default login path is used.
                try {
                    BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(ref, "init_info", InitInfoBean.class, null));
                } catch (InterruptedException e) {
                    // On interrupt the interrupt flag is restored and ref.element is used as it
                    // stands, possibly still null.
                    Thread.currentThread().interrupt();
                }
                res = (InitInfoBean) ref.element;
            }
            if (res != null ? Intrinsics.areEqual(res.getInRV(), Integer.valueOf(1)) : false) {
                path = "/login/bindNumber";
            } else {
                path = "/login/index";
            }
            Navigator.navigate(path);
        }

        /**
         * Types 1, 2 and 3 need an activity that is a BaseLoginMvvmActivity, whose lifecycle scope
         * cancels the coroutine when the activity is destroyed; without one they return silently.
         * A type outside 0 to 3 also returns without doing anything.
         */
        public final void navigateByType(Activity activity, int type, String goodsSign, String resourceId, String jumpUrl, Function1<? super ResourceTransBean, Unit> callback) {
            LifecycleCoroutineScope lifecycleScope = null;
            switch (type) {
                default:
                    return;
                // Types 3 and 2 both need a non-null goodsSign and differ only in the jump they
                // run: PddDefaultJump or PddSubsidyJump.
                case 3:
                    BaseLoginMvvmActivity<?,?> loginActivity3 = activity instanceof BaseLoginMvvmActivity ? (BaseLoginMvvmActivity<?,?>)activity : null;
                    if (loginActivity3 == null) {
                        lifecycleScope = null;
                    } else {
                        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(loginActivity3);
                    }
                    if (goodsSign == null || lifecycleScope == null)
                        return;
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new PddDefaultJump(goodsSign, callback, activity).execute(continuation));
                    return;
                case 2:
                    BaseLoginMvvmActivity<?,?> loginActivity2 = activity instanceof BaseLoginMvvmActivity ? (BaseLoginMvvmActivity<?,?>)activity : null;
                    if (loginActivity2 == null) {
                        lifecycleScope = null;
                    } else {
                        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(loginActivity2);
                    }
                    if (goodsSign == null || lifecycleScope == null)
                        return;
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new PddSubsidyJump(goodsSign, callback, activity).execute(continuation));
                    return;
                // Type 1 is keyed by resourceId instead of goodsSign.
                case 1:
                    BaseLoginMvvmActivity<?,?> loginActivity1 = activity instanceof BaseLoginMvvmActivity ? (BaseLoginMvvmActivity<?,?>)activity : null;
                    if (loginActivity1 == null) {
                        lifecycleScope = null;
                    } else {
                        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(loginActivity1);
                    }
                    if (resourceId == null || lifecycleScope == null)
                        return;
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ResourceJump(resourceId, callback, activity).execute(continuation));
                    return;
                case 0:
                    break;
            }
            // For type 0 the two branches exclude each other: with no callback the jump URL is
            // opened, and with a callback the callback receives null and the URL is not opened
            // here.
            if (callback == null) {
                Navigator.openUrl(activity, jumpUrl, null);
            }
            if (callback != null)
                callback.invoke(null);
        }

        // bits of mask mark the arguments that take their default value
        public static void navigate(RouteNavigator router, Activity activity, int needLogin, int isAsync, int type, String goodsSign, String resourceId, String jumpUrl, Function1 callback, int mask) {
            // Example: mask 24 (8 | 16) resets type to 0 and goodsSign to "", so the call becomes
            // a URL jump whatever those arguments held.
            if ((mask & 1) != 0) {
                activity = null;
            }

            if ((mask & 2) != 0) {
                needLogin = 0;
            }

            if ((mask & 4) != 0) {
                isAsync = 0;
            }

            if ((mask & 8) != 0) {
                type = 0;
            }

            if ((mask & 16) != 0) {
                goodsSign = "";
            }

            if ((mask & 32) != 0) {
                resourceId = "";
            }

            if ((mask & 64) != 0) {
                jumpUrl = "";
            }

            if ((mask & 128) != 0) {
                callback = null;
            }

            // A null router throws NullPointerException through throw null before anything else
            // runs.
            if (router == null) {
                throw null;
            }

            // After defaulting, goodsSign, resourceId and jumpUrl must be non-null or Intrinsics
            // rejects the call, so navigateByType's null checks on them matter only for direct
            // callers.
            Intrinsics.checkNotNullParameter(goodsSign, "goodsSign");
            Intrinsics.checkNotNullParameter(resourceId, "resourceId");
            Intrinsics.checkNotNullParameter(jumpUrl, "jumpUrl");
            // Login gate, used only when needLogin is 1. A logged-out user is sent to the login
            // page. A logged-in user passes only if init data has a UserInfo whose isC() is false;
            // otherwise the route is /login/kouLink and the jump stops.
            if (needLogin == 1) {
                boolean user;
                if (!SessionManager.instance.isLoggedIn()) {
                    router.openLoginPage();
                    return;
                }
                InitInfoBean initInfo = SessionManager.initInfo;
                if (initInfo == null) {
                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    try {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(ref, "init_info", InitInfoBean.class, null));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    // Null if nothing is stored, which routes to
                    // the kouLink page.
                    initInfo = (InitInfoBean) ref.element;
                }
                UserInfo userInfo;
                if (initInfo != null && (userInfo = initInfo.getUserInfo()) != null && !userInfo.isC()) {
                     user = true;
                } else {
                     user = false;
                }
                if (!user) {
                    Navigator.navigate("/login/kouLink");
                    return;
                }
            }
            // isAsync 1 defers the jump: PddAuthStatusCheck is launched with the NavigateAction in
            // the activity's lifecycle scope, and when activity is not a BaseLoginMvvmActivity the
            // request is dropped without invoking the callback.
            if (isAsync != 1) {
                router.navigateByType(activity, type, goodsSign, resourceId, jumpUrl, callback);
            } else {
                Function0 action = new NavigateAction(activity, type, goodsSign, resourceId, jumpUrl, callback);
                BaseLoginMvvmActivity<?, ?> baseActivity2 = activity instanceof BaseLoginMvvmActivity ? (BaseLoginMvvmActivity<?, ?>)activity : null;
                if (baseActivity2 != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(baseActivity2);
                    if (lifecycleScope != null)
                        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new PddAuthStatusCheck(baseActivity2, action).execute(continuation));
                }
            }
        }
    }
}
