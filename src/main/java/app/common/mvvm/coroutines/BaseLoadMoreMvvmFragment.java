/*
 * Base fragment for lists that page forward. After status-bar setup it finds the
 * SmartRefreshLayout in the binding's root view, turns load-more on and pull-to-refresh off, and
 * routes each load-more gesture to the view model's onReload. The lookup runs inside
 * initStatusBar, so binding must already be set when that hook fires; otherwise nothing is wired.
 */
package app.common.mvvm.coroutines;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.ibase.bean.Footer;

import app.databinding.LayoutResources;
import app.client.core.common.ViewIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public abstract class BaseLoadMoreMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>>
        extends BaseMvvmFragment<BINDING, VIEWMODEL> {

    /**
     * Null until initStatusBar runs, and it stays null if the layout id is not in the view.
     */
    public SmartRefreshLayout refreshLayout;

    public BaseLoadMoreMvvmFragment() {
        // footer item binding; the result is not kept
        OnItemBindClass<Object> itemBinding = new OnItemBindClass<>();
        itemBinding.map(Footer.class, 5, LayoutResources.gf_common_footer);
    }

    @Override
    public void initStatusBar() {
        // super.initStatusBar runs afterInitViews first, so a subclass's afterInitViews still sees
        // refreshLayout unassigned.
        super.initStatusBar();
        View view = binding != null ? binding.getRoot() : null;
        // Looks the refresh layout up inside binding.getRoot(); a missing binding or view leaves
        // refreshLayout null.
        refreshLayout = view != null ? (SmartRefreshLayout) view.findViewById(ViewIds.mySmartRefreshLayout) : null;
        if (refreshLayout == null)
            refreshLayout = null;
        // Each step has its own null check, so a missing layout skips the wiring; the catch only
        // logs.
        try {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(false);
            }
            if (refreshLayout != null) {
                refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(BaseLoadMoreMvvmFragment.this, refreshLayout));
            }
        } catch (Throwable t) {
            Log.d("BaseLoadMoreMvvmFragme", "mRefreshLayout is null");
        }
    }

    /**
     * Static bridge called by the load-more listener; it does not stop the load-more animation
     * itself.
     */
    public static final void onLoadMore(BaseLoadMoreMvvmFragment<?, ?> baseLoadMoreMvvmFragment, RefreshLayout ol) {
        Intrinsics.checkNotNullParameter(baseLoadMoreMvvmFragment, "this$0");
        // A null view model turns the gesture into a no-op.
        CommonListViewModel<?, ?> m = (CommonListViewModel<?, ?>) baseLoadMoreMvvmFragment.viewModel;
        if (m != null) {
            m.onReload();
        }
    }

}
