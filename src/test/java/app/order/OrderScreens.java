package app.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.mvvm.CommonViewModel;
import com.velvoria.android.order.ui.manage.OrderManageVM;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.AppTestSupport;
import app.lib.core.common.R;
import app.base.mvvm.CustomViewModelFactory;
import app.session.SessionManager;
import server.StandInServer;

/**
 * What the order tests share. The screens run in a visible host activity, as the main screen shows
 * them.
 */
final class OrderScreens {
    private OrderScreens() {
    }

    static AppCompatActivity host() {
        listRows();
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Adds a fragment to a host, where the main tab or a pager would show it. */
    static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Logs in and loads the init info (with the user's kind), as the login screen does. */
    static void login(StandInServer server, String uid, AppCompatActivity host) {
        AppTestSupport.login(server, uid);
        CommonViewModel.httpGetInitInfo$default(
                new ViewModelProvider(host, CustomViewModelFactory.getInstance()).get(OrderManageVM.class), null, 1, null);
        AppTestSupport.waitUntil(() -> SessionManager.initInfo != null);
    }

    /** Lets the screens draw their next frames: bindings and layout. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row a list shows for the item at position, once drawn. */
    static View row(RecyclerView list, int position) {
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The shared list rows for loading, error and the footer (CommonListViewModel) have no binding
     * in this build yet (their mapper, app.databinding.AppDataBinderMapper, is left out); until it
     * comes in, these stand-in bindings let a list show those rows. The app's own mappers are asked
     * first, so the real bindings win once they are there.
     */
    static void listRows() {
        try {
            Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
            mapper.setAccessible(true);
            ((MergedDataBinderMapper) mapper.get(null)).addMapper(new ListRowMapper());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static final class ListRowMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            boolean row = layoutId == R.layout.gf_common_loading || layoutId == R.layout.gf_common_error
                    || layoutId == R.layout.gf_common_footer;
            return row ? new ListRow(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    static final class ListRow extends ViewDataBinding {
        ListRow(DataBindingComponent component, View root) {
            super(component, root, 0);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return true;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }

    /**
     * ARouter starts once per process and keeps the first test's application for the activities
     * it starts; point it at this test's application.
     */
    static void routeFromThisApp() {
        try {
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

    /**
     * The route table of ARouter, where a test puts a stand-in destination for a screen of another
     * part that is not in this build, to see the program open it.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> routes() {
        try {
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            return (Map<String, Object>) routes.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
