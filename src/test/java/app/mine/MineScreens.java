package app.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;

import app.AppTestSupport;
import app.api.ApiService;
import app.mine.ui.MineFragment;
import app.net.client.ApiClient;
import app.session.SessionManager;
import server.StandInServer;

/** What the mine tests share: a host for the Mine tab, the init info, and the screens the rows open. */
final class MineScreens {

    private MineScreens() {
    }

    /** Shows the Mine tab's fragment the way the main screen's tab pager does. */
    public static class Host extends AppCompatActivity {
        MineFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            fragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    /** Stands in for a screen of another area that this build leaves out. */
    public static class OtherScreen extends Activity {
    }

    /**
     * Starts the stand-in server (AppTestSupport) and readies the routes: ARouter starts once per
     * process and keeps the Application it started with, while Robolectric gives each test a new
     * one, so it is pointed at this test's; the login and web pages get their stand-ins.
     */
    static StandInServer start() throws ReflectiveOperationException {
        StandInServer server = AppTestSupport.startServer();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        screenOf("/login/index");
        screenOf("/common/webview");
        return server;
    }

    /** Loads the init info from the server, as the splash screen does at the start. */
    static void loadInitInfo() throws IOException {
        SessionManager.initInfo = ApiClient.getInstance().create(ApiService.class).initApp().execute().body().getData();
    }

    /**
     * The screen class the route opens. A route whose screen is not in this build (login, web page)
     * is given a stand-in screen, so that where it leads can still be seen.
     */
    static Class<?> screenOf(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            String group = path.substring(1, path.indexOf('/', 1));
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, OtherScreen.class, path, group, null, -1, Integer.MIN_VALUE)));
            return OtherScreen.class;
        }
    }

    /** The next screen started (routes start theirs after the interceptors, on the main thread). */
    static Intent nextStarted(String path) {
        Class<?> screen = screenOf(path);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppTestSupport.waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + path + " to open, got " + intent);
        }
        return intent;
    }
}
