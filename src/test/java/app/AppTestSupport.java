package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import app.net.client.ApiClient;
import app.session.SessionManager;
import app.ui.util.ForegroundTracker;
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
        // Runs first, so that routes started during setup already use this test's Application.
        routeFromThisApp();
        // Port 0 asks for any free port; baseUrl() reports the one in use.
        StandInServer server = StandInServer.start(0);
        // Rebound to this test's store before the URL is written into it.
        MkvUtil.mmkv = MMKV.defaultMMKV();
        MkvUtil.INSTANCE.putString("baseUrl", server.baseUrl());
        // Cleared so that the next ApiClient.getInstance() does not reuse the previous test's
        // client and its base URL.
        ApiClient.instance = null;
        // The session is cleared, so every test starts logged out unless it calls login.
        SessionManager.userId = "";
        SessionManager.token = "";
        SessionManager.initInfo = null;
        // The activity tracker, like ARouter, was registered with the first test's Application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                ForegroundTracker.instance = new ForegroundTracker());
        return server;
    }

    /** ARouter starts once per process, with the first test's Application; points it at this test's. */
    private static void routeFromThisApp() {
        try {
            // These are the library's private fields. If they are renamed, every test using
            // startServer fails here with an AssertionError.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seed user in, as a finished login leaves it. */
    public static void login(StandInServer server, String uid) {
        SessionManager.instance.saveLogin(uid, server.signIn(uid));
    }

    /** Loads the init info (with the user's kind) from the server, as the app's start does. */
    public static void loadInitInfo() throws IOException {
        // A blocking call on the test thread. Retrofit's body() is null on an error status, which
        // ends in a NullPointerException here.
        SessionManager.initInfo = ApiClient.getInstance().create(ApiService.class).initApp().execute().body().getData();
    }

    /** A visible host activity for fragments and dialogs. */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Adds a fragment to a host, where a main tab or a pager would show it. */
    public static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        // commitNow, so the fragment is created and attached when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The next screen the app starts, which must be this one (routes start theirs after the interceptors). */
    public static Intent nextStarted(Class<?> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        // Takes the start off the queue, so each call sees the one after it.
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text on the clipboard, or null. */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the clip is read.
        return clipboard.getPrimaryClip() == null ? null : String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** Lets the main thread's clock run on, for frames (bindings, layout) and delayed work. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // 10 s limit. Each round runs the queued main-thread work, then sleeps 20 ms so other
        // threads can post results.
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
        // A last idle runs whatever the final change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
