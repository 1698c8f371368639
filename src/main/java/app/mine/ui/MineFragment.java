/*
 * Hosts the mine screen and drives MineVM from three LiveEventBus events observed once the views
 * are set up. A quit event resets mineStatus to 0. The login and bind-code events both read the
 * init info: when its UserInfo exists and isC() is false, they set mineStatus to 2 and request the
 * user data and the profit index, and otherwise they set mineStatus to 1. getInitInfo prefers
 * SessionManager.initInfo and blocks on a load only when that field is null.
 */
package app.mine.ui;

import kotlinx.coroutines.BuildersKt;

import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;
import com.velvoria.android.mine.ui.index.MineVM;

import app.common.mvvm.coroutines.BaseMvvmFragment;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.binding.MineLayouts;

import kotlin.jvm.internal.Ref;

/**
 * description： 我的
 */
@Route(path = "/mine/MineFragment")
public final class MineFragment extends BaseMvvmFragment<ViewDataBinding, MineVM> {

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public int getLayoutId() {
        return MineLayouts.fragment_mine;
    }

    @Override
    public Class<MineVM> getViewModelClass() {
        return MineVM.class;
    }

    @Override
    public void afterInitViews() {
        // Observing with this fragment as owner ties the subscription to its lifecycle, and the
        // null checks keep the handler harmless when the view model or its field is unset.
        LiveEventBus.get("quit_lgoin", boolean.class).observe(this, event -> {
            if (viewModel != null && viewModel.mineStatus != null) {
                viewModel.mineStatus.set(0);
            }
        });

        LiveEventBus.get("login_success", boolean.class).observe(this, event -> {
            InitInfoBean info = getInitInfo();
            UserInfo userInfo = info != null ? info.getUserInfo() : null;
            // isCheck is true only when a UserInfo exists and isC() returns false, so a missing
            // init info or user info counts as false.
            boolean isCheck = userInfo != null && !userInfo.isC();
            if (isCheck) {
                if (viewModel != null && viewModel.mineStatus != null) {
                    viewModel.mineStatus.set(2);
                }
                if (viewModel != null) {
                    viewModel.httpGetMineData();
                }

                if (viewModel != null) {
                    viewModel.httpGetMineShouYi();
                }
            } else {
                if (viewModel != null && viewModel.mineStatus != null) {
                    viewModel.mineStatus.set(1);
                }
            }
        });

        // Repeats the login_success handling exactly, so a change to one handler should be
        // mirrored in the other.
        LiveEventBus.get("bind_code_success", boolean.class).observe(this, event -> {
            InitInfoBean info = getInitInfo();
            UserInfo userInfo = info != null ? info.getUserInfo() : null;
            boolean isCheck = userInfo != null && !userInfo.isC();
            if (isCheck) {
                if (viewModel != null && viewModel.mineStatus != null) {
                    viewModel.mineStatus.set(2);
                }
                if (viewModel != null) {
                    viewModel.httpGetMineData();
                }

                if (viewModel != null) {
                    viewModel.httpGetMineShouYi();
                }
            } else {
                if (viewModel != null && viewModel.mineStatus != null) {
                    viewModel.mineStatus.set(1);
                }
            }

        });
    }

    // Uses the cached init info, otherwise loads "init_info" through a coroutine
    private InitInfoBean getInitInfo() {
        // Reading the cached field first avoids the blocking load whenever the session already
        // holds the init info.
        InitInfoBean info = SessionManager.initInfo;
        if (info == null) {
            Ref.ObjectRef<Parcelable> ref = new Ref.ObjectRef<>();
            // The load is awaited here, so ref.element holds the loaded value when read below.
            try {
                // runBlocking holds the calling thread until the fetcher finishes on the IO
                // dispatcher.
                BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(ref, "init_info", InitInfoBean.class, null));
            } catch (InterruptedException e) {
                // Restores the interrupt flag. ref.element may then still be null, so the caller
                // sees no user info and sets mineStatus to 1.
                Thread.currentThread().interrupt();
            }
            // The cast assumes the fetcher stored an InitInfoBean or left the element null.
            info = (InitInfoBean) ref.element;
        }
        return info;
    }
}
