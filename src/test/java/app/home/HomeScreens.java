package app.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvoria.android.R;
import com.velvoria.android.ui.MainViewModel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

import app.AppTestSupport;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.home.sliding.HomeFragment;
import server.StandInServer;

/** What the home and search tests share. */
final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * The main screen as it shows the Home tab: a logged-in-aware activity (BaseLoginMvvmActivity,
     * which the PDD routes need) whose tab pager holds the HomeFragment.
     */
    public static class Host extends BaseLoginMvvmActivity<ViewDataBinding, MainViewModel> {
        HomeFragment fragment;

        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public Class<MainViewModel> getViewModelClass() {
            return MainViewModel.class;
        }

        @Override
        public void initViews() {
            super.initViews();
            ViewPager pager = findViewById(R.id.viewPager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
                @Override
                public Fragment getItem(int position) {
                    fragment = new HomeFragment();
                    return fragment;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }
    }

    /** Stands in for a screen of another area that this build leaves out. */
    public static class OtherScreen extends android.app.Activity {
    }

    /**
     * Starts the stand-in server (AppTestSupport) and readies the routes:
     * ARouter keeps the Application it started with, while Robolectric gives each test a new one.
     * Routes whose screens this build leaves out (goods detail, web page, login) get a stand-in.
     */
    static StandInServer start() throws ReflectiveOperationException {
        StandInServer server = AppTestSupport.startServer();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        for (String path : new String[]{"/goods/goodsDetail", "/common/webview", "/login/index", "/login/kouLink"}) {
            screenOf(path);
        }
        return server;
    }

    /** The screen class a route opens; a route of a screen not in this build gets a stand-in. */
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

    /** The next screen started (routes start theirs on the main thread, after the interceptors). */
    static Intent nextStarted(String path) {
        Class<?> screen = screenOf(path);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppTestSupport.waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + path + " to open, got " + intent);
        }
        return intent;
    }

    /** The row at position of a list on screen, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a second of the main thread's clock pass, for the delayed work of animations. */
    static void settle() {
        settle(java.time.Duration.ofSeconds(1));
    }

    static void settle(java.time.Duration time) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
    }

    /** Logs a seed user in and loads the init info, as the login and the splash screen do. */
    static void login(StandInServer server, String uid) throws java.io.IOException {
        AppTestSupport.login(server, uid);
        app.session.SessionManager.initInfo = app.net.client.ApiClient.getInstance()
                .create(app.api.ApiService.class).initApp().execute().body().getData();
    }

    /** The text on the clipboard. */
    static String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip() == null ? null : String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
