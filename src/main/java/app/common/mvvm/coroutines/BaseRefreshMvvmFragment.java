package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

import h.i.a.a.a.a;
import h.i.a.a.a.c.f_2;

import app.client.core.base.BaseViewIds;

import k.l.b.Intrinsics;

/**
 * Fragment counterpart of the refresh activity; setup runs in initStatusBar, after the binding
 * exists.
 */
public abstract class BaseRefreshMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseMvvmFragment<BINDING, VIEWMODEL> {

    public a refreshLayout;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        View view = binding != null ? binding.f_3 : null;
        // A null binding or f_3 leaves refreshLayout null, which then falls back to
        // createRefreshLayout.
        refreshLayout = view != null ? (a) view.findViewById(BaseViewIds.mySmartRefreshLayout) : null;
        if (refreshLayout == null)
            refreshLayout = createRefreshLayout();
        try {
            if (refreshLayout != null) {
                refreshLayout.c(false);
            }
            if (refreshLayout != null) {
                refreshLayout.f0 = refreshLayout ->
                        onLoadMore(BaseRefreshMvvmFragment.this, refreshLayout);
            }
        } catch (Throwable t) {
            Log.i("BaseRefreshMvvmFragment", "mRefreshLayout is null");
        }
    }

    /**
     * Same reset as the activity: lastKey is cleared before resetKey.
     */
    public static final void onLoadMore(BaseRefreshMvvmFragment<?, ?> baseRefreshMvvmFragment, f_2 ol) {
        Intrinsics.c(baseRefreshMvvmFragment, "this$0");
        CommonListViewModel<?, ?> m = (CommonListViewModel<?, ?>) baseRefreshMvvmFragment.viewModel;
        if (m != null) {
            m.lastKey = null;
        }
        CommonListViewModel<?, ?> m2 = (CommonListViewModel<?, ?>) baseRefreshMvvmFragment.viewModel;
        if (m2 != null) {
            m2.resetKey();
        }
    }

    public void finishRefresh(Boolean ok) {
        a refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.c();
        }
    }

    public a createRefreshLayout() {
        return null;
    }

}
