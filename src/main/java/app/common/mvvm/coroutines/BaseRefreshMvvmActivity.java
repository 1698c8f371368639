package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

import h.i.a.a.a.a;
import h.i.a.a.a.c.f_2;

import app.client.core.base.BaseViewIds;
import app.base.mvvm.BaseMvvmActivity;

import k.l.b.Intrinsics;

/**
 * Base list activity wired to a refresh layout whose callback clears the view model's paging key.
 */
public abstract class BaseRefreshMvvmActivity<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseMvvmActivity<BINDING, VIEWMODEL> {

    public a refreshLayout;

    @Override
    public void initViews() {
        super.initViews();
        // Only a view of type a is accepted; any other view at that id counts as absent.
        View view = findViewById(BaseViewIds.mySmartRefreshLayout);
        if (view instanceof a) {
            refreshLayout = (a) view;
        } else {
            refreshLayout = null;
        }
        if (refreshLayout == null)
            refreshLayout = createRefreshLayout();
        try {
            if (refreshLayout != null) {
                refreshLayout.c(false);
            }
            if (refreshLayout != null) {
                // f0 is replaced on each call, so only the latest callback stays registered.
                refreshLayout.f0 = refreshLayout -> onLoadMore(BaseRefreshMvvmActivity.this, refreshLayout);
            }
        } catch (Throwable t) {
            Log.i("BaseRefreshMvvmActivity", "mRefreshLayout is null");
        }
    }

    /**
     * Clears lastKey and then calls resetKey, so paging starts again from the beginning.
     */
    public static final void onLoadMore(BaseRefreshMvvmActivity<?, ?> baseRefreshMvvmActivity, f_2 ol) {
        Intrinsics.c(baseRefreshMvvmActivity, "this$0");
        CommonListViewModel<?, ?> m = (CommonListViewModel<?, ?>) baseRefreshMvvmActivity.getViewModel();
        if (m != null) {
            m.lastKey = null;
        }
        CommonListViewModel<?, ?> m2 = (CommonListViewModel<?, ?>) baseRefreshMvvmActivity.getViewModel();
        if (m2 != null) {
            m2.resetKey();
        }
    }

    public a createRefreshLayout() {
        return null;
    }

    public final a getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The success flag is ignored; the layout is finished the same way either way.
     */
    public void finishRefresh(Boolean isRefreshSuccess) {
        a refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.c();
        }
    }

    /**
     * Does nothing when no refresh layout is set.
     */
    public void autoRefresh(int delayMillis) {
        a refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.a(delayMillis);
        }
    }

}
