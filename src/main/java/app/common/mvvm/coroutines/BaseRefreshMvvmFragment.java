/*
 * Fragment counterpart of the refresh base activity. During initStatusBar it takes the
 * SmartRefreshLayout from the binding's root view or from createRefreshLayout, disables load-more,
 * and makes each pull-to-refresh clear the view model's lastKey and call resetKey. finishRefresh
 * ends the animation, while RefreshEventHandler starts one through the public refreshLayout field.
 */
package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.client.core.base.BaseViewIds;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRefreshMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseMvvmFragment<BINDING, VIEWMODEL> {

    public SmartRefreshLayout refreshLayout;

    @Override
    public void initStatusBar() {
        // The base initStatusBar also runs afterInitViews, which therefore runs before
        // refreshLayout is assigned here.
        super.initStatusBar();
        View view = binding != null ? binding.getRoot() : null;
        // A null binding or getRoot() leaves refreshLayout null, which then falls back to
        // createRefreshLayout.
        refreshLayout = view != null ? (SmartRefreshLayout) view.findViewById(BaseViewIds.mySmartRefreshLayout) : null;
        if (refreshLayout == null)
            refreshLayout = createRefreshLayout();
        try {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(refreshLayout ->
                        onLoadMore(BaseRefreshMvvmFragment.this, refreshLayout));
            }
        } catch (Throwable t) {
            Log.i("BaseRefreshMvvmFragment", "mRefreshLayout is null");
        }
    }

    /**
     * Same reset as in the activity variant, but it reads the viewModel field directly; a null
     * view model leaves the key untouched.
     */
    public static final void onLoadMore(BaseRefreshMvvmFragment<?, ?> baseRefreshMvvmFragment, RefreshLayout ol) {
        Intrinsics.checkNotNullParameter(baseRefreshMvvmFragment, "this$0");
        CommonListViewModel<?, ?> m = (CommonListViewModel<?, ?>) baseRefreshMvvmFragment.viewModel;
        if (m != null) {
            m.lastKey = null;
        }
        CommonListViewModel<?, ?> m2 = (CommonListViewModel<?, ?>) baseRefreshMvvmFragment.viewModel;
        if (m2 != null) {
            m2.resetKey();
        }
    }

    /**
     * ok is ignored; the layout is told to finish with no success flag.
     */
    public void finishRefresh(Boolean ok) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Default fallback that returns null; override it when the fragment has no view at
     * mySmartRefreshLayout.
     */
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

}
