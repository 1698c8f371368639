package app.order;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.mvvm.CommonViewModel;
import com.velvoria.android.order.ui.manage.OrderManageVM;

import app.AppTestSupport;
import app.base.mvvm.CustomViewModelFactory;
import app.session.SessionManager;
import server.StandInServer;

/** What the order tests share. */
final class OrderScreens {
    private OrderScreens() {
    }

    /** Logs in and loads the init info (with the user's kind), as the login screen does. */
    static void login(StandInServer server, String uid, AppCompatActivity host) {
        AppTestSupport.login(server, uid);
        // The $default form comes from Kotlin default arguments: mask 1 leaves the first parameter
        // at its default, and the trailing null is the unused marker argument.
        CommonViewModel.httpGetInitInfo$default(
                new ViewModelProvider(host, CustomViewModelFactory.getInstance()).get(OrderManageVM.class), null, 1, null);
        // Init info loads asynchronously, and the order tabs read the user's kind from it.
        AppTestSupport.waitUntil(() -> SessionManager.initInfo != null);
    }

    /** The row a list shows for the item at position, once drawn. */
    static View row(RecyclerView list, int position) {
        AppTestSupport.idleFor(100);
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so the idle wait
        // comes first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
