/*
 * Fragment version of the paging setup, wired in initStatusBar: load-more is enabled, a pull-up
 * calls the view model's onReload, and a pull-down clears lastKey and calls resetKey.
 * finishRefresh ends the refresh gesture and sets the load-more state from the success flag.
 */
package app.common.mvvm.coroutines;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvoria.android.common.mvvm.CommonListViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreFragment<BINDING extends ViewDataBinding, VIEWMODEL extends CommonListViewModel<?, ?>> extends BaseRefreshMvvmFragment<BINDING, VIEWMODEL> {

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.setEnableLoadMore(true);
        }

        layout = this.refreshLayout;
        if (layout != null) {
            // Reads this.viewModel when the gesture fires, so no view model is needed when the
            // listener is installed.
            layout.setOnLoadMoreListener(it -> {
                CommonListViewModel model = (CommonListViewModel) this.viewModel;
                if (model != null) {
                    model.onReload();
                }
            });
        }

        layout = this.refreshLayout;
        if (layout != null) {
            // lastKey is cleared before resetKey is called.
            layout.setOnRefreshListener(it -> {
                CommonListViewModel model = (CommonListViewModel) this.viewModel;
                if (model != null) {
                    model.lastKey = "";
                }

                model = (CommonListViewModel) this.viewModel;
                if (model != null) {
                    model.resetKey();
                }

            });
        }

    }

    /**
     * A null flag keeps load-more enabled; false disables it and sets the no-more-data mark; true
     * or null clears that mark.
     */
    @Override
    public void finishRefresh(Boolean isSuccess) {
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }

        layout = this.refreshLayout;
        if (layout != null) {
            layout.setEnableLoadMore((isSuccess == null) ? true : isSuccess);
        }

        if (Intrinsics.areEqual(isSuccess, false)) {
            layout = this.refreshLayout;
            if (layout != null) {
                layout.finishLoadMoreWithNoMoreData();
            }
        } else {
            layout = this.refreshLayout;
            if (layout != null) {
                layout.setNoMoreData(false);
            }
        }
    }
}
