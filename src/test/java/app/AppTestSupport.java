package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import app.net.client.ApiClient;
import app.session.SessionManager;
import app.ui.util.MkvUtil;
import server.StandInServer;

/**
 * What the tests share: each test gets a fresh stand-in server that the app's base-URL setting
 * points at, an empty store and no session (the app's singletons outlive a test in Robolectric).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a stand-in server with its seed data and points the app at it; stop it after the test. */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        MkvUtil.mmkv = MMKV.defaultMMKV();
        MkvUtil.INSTANCE.putString("baseUrl", server.baseUrl());
        ApiClient.instance = null;
        SessionManager.userId = "";
        SessionManager.token = "";
        SessionManager.initInfo = null;
        return server;
    }

    /** Logs a seed user in, as a finished login leaves it. */
    public static void login(StandInServer server, String uid) {
        SessionManager.instance.saveLogin(uid, server.signIn(uid));
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
