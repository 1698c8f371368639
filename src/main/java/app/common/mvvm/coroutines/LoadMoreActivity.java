/*
 * Adds paging to a refreshable MVVM activity backed by a CommonListViewModel. initViews enables
 * load-more on the refresh layout. A pull-up is routed to the view model's onReload, and a
 * pull-down clears lastKey and calls resetKey. finishLoadMore and finishRefresh end the running
 * gesture, then use the success flag to set whether more pages can load.
 */
package app.common.mvvm.coroutines;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velvoria.android.common.mvvm.CommonListViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreActivity<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>> extends BaseRefreshMvvmActivity<BINDING, VIEWMODEL> {

    /**
     * A null success keeps load-more enabled; false disables it and marks the layout as having no
     * more data; true or null clears that mark. getRefreshLayout is read again before each step,
     * and each step is skipped when it returns null.
     */
    public final void finishLoadMore(Boolean success) {
        SmartRefreshLayout layout = this.getRefreshLayout();
        if (layout != null) {
            layout.finishLoadMore();
        }

        layout = this.getRefreshLayout();
        if (layout != null) {
            layout.setEnableLoadMore(success == null ? true : success.booleanValue());
        }

        if (Intrinsics.areEqual(success, (Object)false)) {
            layout = this.getRefreshLayout();
            if (layout != null) {
                layout.finishLoadMoreWithNoMoreData();
            }
        } else {
            layout = this.getRefreshLayout();
            if (layout != null) {
                layout.setNoMoreData(false);
            }
        }

    }

    /**
     * Handles success the same way as finishLoadMore, but ends the refresh gesture instead of the
     * load-more one.
     */
    @Override
    public void finishRefresh(Boolean success) {
        SmartRefreshLayout layout = this.getRefreshLayout();
        if (layout != null) {
            layout.finishRefresh();
        }

        layout = this.getRefreshLayout();
        if (layout != null) {
            layout.setEnableLoadMore(success == null ? true : success.booleanValue());
        }

        if (Intrinsics.areEqual(success, (Object)false)) {
            layout = this.getRefreshLayout();
            if (layout != null) {
                layout.finishLoadMoreWithNoMoreData();
            }
        } else {
            layout = this.getRefreshLayout();
            if (layout != null) {
                layout.setNoMoreData(false);
            }
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        SmartRefreshLayout layout = this.getRefreshLayout();
        if (layout != null) {
            layout.setEnableLoadMore(true);
        }

        layout = this.getRefreshLayout();
        if (layout != null) {
            layout.setOnLoadMoreListener(it -> onLoadMore(this, it));
        }

        layout = this.getRefreshLayout();
        if (layout != null) {
            // Set through setOnRefreshListener, so any refresh listener already installed is
            // replaced.
            layout.setOnRefreshListener(it -> onRefresh(this, it));
        }
    }

    /**
     * Load-more handler that asks the view model to reload and does nothing when no view model is
     * set; a null activity argument throws from checkNotNullParameter.
     */
    public static final void onLoadMore(LoadMoreActivity<?, ?> this$0, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CommonListViewModel model = (CommonListViewModel)this$0.getViewModel();
        if (model != null) {
            model.onReload();
        }

    }

    /**
     * Refresh handler that clears lastKey to an empty string, then calls resetKey; each step is
     * skipped when there is no view model.
     */
    public static final void onRefresh(LoadMoreActivity this$0, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CommonListViewModel model = (CommonListViewModel)this$0.getViewModel();
        if (model != null) {
            model.lastKey = "";
        }

        model = (CommonListViewModel)this$0.getViewModel();
        if (model != null) {
            model.resetKey();
        }

    }

}
