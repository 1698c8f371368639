/*
 * Holds the login session in static fields. The user id and token live in memory and are mirrored
 * to MkvUtil storage under login_userId and login_token, while the init info is loaded lazily from
 * storage on first use. getUserId refills an empty id from storage, so isLoggedIn is true when
 * either memory or storage holds an id. logout clears both and posts a quit_lgoin event.
 */
package app.session;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;

import app.core.BindingAdapters;
import app.ui.util.InitInfoFetcher;
import app.ui.util.MkvUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SessionManager {

    /**
     * The state is static, so every instance reads and writes the same session.
     */
    public static final SessionManager instance = new SessionManager();

    // 用户登录相关的接口 start
    public static String userId = "";

    public static String token = "";

    public static InitInfoBean initInfo;

    /**
     * Returns the cached init info; when none is cached, waits for the fetch from storage, caches
     * its result and returns it, which may be null.
     */
    public InitInfoBean getInitInfo() {
        InitInfoBean info = initInfo;
        if (info == null) {
            // 通过协程读取 init_info，等待读取完成后返回结果
            Ref.ObjectRef<InitInfoBean> result = new Ref.ObjectRef<>();
            try {
                // runBlocking holds the calling thread until the fetch on the IO dispatcher
                // completes, including the main thread when called from there. A null result is
                // cached as null, so the next call fetches again.
                BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(result, "init_info", InitInfoBean.class, null));
            } catch (InterruptedException e) {
                // After an interrupt, the flag is restored and whatever result.element holds,
                // possibly null, is used.
                Thread.currentThread().interrupt();
            }
            info = result.element;
            initInfo = info;
        }
        return info;
    }

    public String getUserId() {
        if (SessionManager.userId == null || SessionManager.userId.length() == 0) {
            // When storage also holds an empty id, every call reads storage again.
            SessionManager.userId = MkvUtil.INSTANCE.getString("login_userId", "");
        }
        return SessionManager.userId;
    }

    /**
     * Keeps the user id and token of a login, in memory and in storage.
     */
    public void saveLogin(String uid, String sign) {
        SessionManager.userId = uid;
        SessionManager.token = sign;
        MkvUtil.INSTANCE.putString("login_userId", uid);
        MkvUtil.INSTANCE.putString("login_token", sign);
    }

    /**
     * Replaces the user of the cached init info, kept in storage too.
     */
    public void setUserInfo(UserInfo userInfo) {
        InitInfoBean bean = getInitInfo();
        if (bean != null) {
            bean.setUserInfo(userInfo);
            MkvUtil.INSTANCE.saveAsync("init_info", bean);
        }
    }

    public boolean isLoggedIn() {
        String userId = getUserId();
        return userId.length() > 0;
    }

    public void logout(Function0<Unit> listener) {
        // If any step throws, the steps after it are skipped without a trace and the listener is
        // not invoked.
        try {
            SessionManager.userId = "";
            SessionManager.token = "";
            MkvUtil.INSTANCE.putString("login_userId", "");
            MkvUtil.INSTANCE.putString("login_token", "");
            InitInfoBean bean = getInitInfo();
            UserInfo userInfo = bean == null ? null : bean.getUserInfo();
            if (userInfo != null) {
                // The identity reset changes only the cached object in memory and is not saved
                // back to storage here.
                userInfo.setIdentity(0);
            }
            // Observers match this event by its key string, so they must use exactly this
            // spelling.
            LiveEventBus.get("quit_lgoin", boolean.class).post(true);
            if (listener != null) {
                listener.invoke();
            }
        } catch (Throwable throwable) {

        }
    }
    // 用户登录相关的接口 end

}
