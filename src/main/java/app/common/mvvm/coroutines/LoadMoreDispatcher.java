/*
 * Extends the refresh event handling with a finishLoadMore event. Each dispatch method first lets
 * RefreshEventHandler handle the event. For finishLoadMore it then ends the load-more gesture on
 * the matching activity or fragment and applies the inherited refreshSuccess flag to whether more
 * pages can load. Activities go through their own finish methods, while fragments have their
 * refresh layout updated directly here.
 */
package app.common.mvvm.coroutines;

import app.base.mvvm.BaseMvvmActivity;
import app.base.mvvm.BaseMvvmFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public class LoadMoreDispatcher extends RefreshEventHandler {

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> commonMvvmActivity, String type) {
        Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
        Intrinsics.checkNotNullParameter(type, "type");
        super.dispatchActivityEvent(commonMvvmActivity, type);
        // type is compared with ==, which matches by reference; string literals such as
        // "finishLoadMore" are interned, so callers passing the literal reach the same instance.
        if (type == "finishLoadMore") {
            if (commonMvvmActivity instanceof LoadMoreActivity) {
                LoadMoreActivity activity = (LoadMoreActivity)commonMvvmActivity;
                Boolean success = this.refreshSuccess;
                activity.finishLoadMore(success);
            }

            // RefreshLoadMoreActivity.finishRefresh ends the load-more gesture and then applies
            // the same flag.
            if (commonMvvmActivity instanceof RefreshLoadMoreActivity) {
                ((RefreshLoadMoreActivity)commonMvvmActivity).finishRefresh(this.refreshSuccess);
            }
        }

    }

    @Override
    public void dispatchFragmentEvent(BaseMvvmFragment<?, ?> commonMvvmFragment, String type) {
        Intrinsics.checkNotNullParameter(commonMvvmFragment, "commonMvvmFragment");
        Intrinsics.checkNotNullParameter(type, "type");
        super.dispatchFragmentEvent(commonMvvmFragment, type);
        if (type == "finishLoadMore") {
            if (commonMvvmFragment instanceof LoadMoreFragment) {
                // Same steps as LoadMoreActivity.finishLoadMore, applied to the fragment's
                // refreshLayout field: a null success keeps load-more enabled, and false disables
                // it and marks no more data.
                BaseRefreshMvvmFragment fragment = (LoadMoreFragment)commonMvvmFragment;
                Boolean success = this.refreshSuccess;
                SmartRefreshLayout layout = fragment.refreshLayout;
                if (layout != null) {
                    layout.finishLoadMore();
                }

                layout = fragment.refreshLayout;
                if (layout != null) {
                    layout.setEnableLoadMore(success == null ? true : success.booleanValue());
                }

                if (Intrinsics.areEqual(success, (Object)false)) {
                    layout = fragment.refreshLayout;
                    if (layout != null) {
                        layout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    layout = fragment.refreshLayout;
                    if (layout != null) {
                        layout.setNoMoreData(false);
                    }
                }
            }

            if (commonMvvmFragment instanceof BaseLoadMoreMvvmFragment) {
                BaseLoadMoreMvvmFragment fragment = (BaseLoadMoreMvvmFragment)commonMvvmFragment;
                Boolean success = this.refreshSuccess;
                SmartRefreshLayout layout = fragment.refreshLayout;
                if (layout != null) {
                    layout.finishLoadMore();
                }

                layout = fragment.refreshLayout;
                if (layout != null) {
                    // success is unboxed with no null default here, so this branch needs
                    // refreshSuccess to be non-null whenever the layout exists.
                    layout.setEnableLoadMore(success.booleanValue());
                }

                boolean noMoreData = Intrinsics.areEqual(success, (Object)false);
                layout = fragment.refreshLayout;
                if (noMoreData) {
                    if (layout != null) {
                        layout.finishLoadMoreWithNoMoreData();
                    }
                } else if (layout != null) {
                    layout.setNoMoreData(false);
                }
            }
        }

    }
}
