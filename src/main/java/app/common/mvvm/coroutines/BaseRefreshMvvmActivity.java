/*
 * Base activity for pull-to-refresh lists. initViews finds a SmartRefreshLayout by id or asks
 * createRefreshLayout for one, disables load-more and connects pull-to-refresh to a reset of the
 * view model's paging key. finishRefresh and autoRefresh let outside code such as
 * RefreshEventHandler end or start the refresh animation; both do nothing when no layout was
 * found.
 */
package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.client.core.base.BaseViewIds;
import app.base.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRefreshMvvmActivity<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseMvvmActivity<BINDING, VIEWMODEL> {

    public SmartRefreshLayout refreshLayout;

    @Override
    public void initViews() {
        super.initViews();
        // Only a view of type SmartRefreshLayout is accepted; any other view at that id counts as absent.
        View view = findViewById(BaseViewIds.mySmartRefreshLayout);
        if (view instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) view;
        } else {
            refreshLayout = null;
        }
        // A subclass whose layout has no view at that id can supply one from createRefreshLayout;
        // the default returns null, which leaves the screen unwired.
        if (refreshLayout == null)
            refreshLayout = createRefreshLayout();
        try {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
            if (refreshLayout != null) {
                // The refresh listener is replaced on each call, so only the latest callback stays registered.
                refreshLayout.setOnRefreshListener(refreshLayout -> onLoadMore(BaseRefreshMvvmActivity.this, refreshLayout));
            }
        } catch (Throwable t) {
            Log.i("BaseRefreshMvvmActivity", "mRefreshLayout is null");
        }
    }

    /**
     * Clears lastKey and then calls resetKey on the view model, skipping each step when
     * getViewModel returns null; ending the refresh animation is left to finishRefresh.
     */
    public static final void onLoadMore(BaseRefreshMvvmActivity<?, ?> baseRefreshMvvmActivity, RefreshLayout ol) {
        Intrinsics.checkNotNullParameter(baseRefreshMvvmActivity, "this$0");
        CommonListViewModel<?, ?> m = (CommonListViewModel<?, ?>) baseRefreshMvvmActivity.getViewModel();
        if (m != null) {
            m.lastKey = null;
        }
        CommonListViewModel<?, ?> m2 = (CommonListViewModel<?, ?>) baseRefreshMvvmActivity.getViewModel();
        if (m2 != null) {
            m2.resetKey();
        }
    }

    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    public final SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The Boolean is not read, so the refresh ends the same way on success or failure.
     */
    public void finishRefresh(Boolean isRefreshSuccess) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * delayMillis goes straight to the layout; for example, RefreshEventHandler's default passes
     * 400.
     */
    public void autoRefresh(int delayMillis) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(delayMillis);
        }
    }

}
