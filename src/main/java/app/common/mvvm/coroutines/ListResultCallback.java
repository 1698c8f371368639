/*
 * Applies the outcome of a paged list request to a CommonListViewModel. One instance serves one
 * request and holds the page list and a refresh flag. Each callback first forwards to the optional
 * delegate, then updates the items, the Error or Footer entry in viewModel.items, the status
 * views, hasMore, lastKey and isReady. onSuccess sets isReady at its end, and onFailure uses it to
 * tell a failed first load from a failed later page.
 */
package app.common.mvvm.coroutines;

import app.net.client.ResultCallback;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.ibase.bean.Footer;
import com.velvoria.android.ibase.bean.ResultBean;

import androidx.databinding.ObservableArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListResultCallback implements ResultCallback {
    public final CommonListViewModel viewModel;

    /**
     * Optional; receives each result before the list is updated, and may be null.
     */
    public final ResultCallback delegate;
    public final boolean refreshing;
    /**
     * The page list that new items are appended to; it is cleared first when refreshing is true.
     */
    public final ObservableArrayList items;

    @Override
    public void onFailure(String message) {
        if (this.delegate != null) {
            this.delegate.onFailure(message);
        }
        viewModel.finishLoad(viewModel.hasMore, this.refreshing);

        // Before any success, the failure is shown as one Error entry, created lazily; afterwards
        // the empty view appears only when the local list is null or empty.
        if (!viewModel.isReady) {
            viewModel.debouncer.set(1);
            if (viewModel.error == null) {
                viewModel.error = new com.velvoria.android.ibase.bean.Error();
            }
            if (!viewModel.items.contains(viewModel.error)) {
                viewModel.items.insertItem(viewModel.error);
                viewModel.hideEmpty();
                viewModel.hideLoading();
            }
        } else {
            if (items == null || items.isEmpty()) {
                viewModel.debouncer.set(2);
                viewModel.showEmpty();
            } else {
                viewModel.debouncer.set(0);
                viewModel.hideStatusViews();
            }
        }

        // finishLoad is called again with hasMore false, so the last state it sees after a failure
        // is no more data.
        viewModel.finishLoad(false, refreshing);

    }

    @Override
    public void onSuccess(Object result) {
        ResultBean res = (ResultBean) result;
        if (delegate != null) {
            delegate.onSuccess(res);
        }

        viewModel.dismissLoading(false);
        if (refreshing) {
            items.clear();
        }
        if (res != null && res.getItems() != null) {
            items.addAll(res.getItems());
        }
        // At this point it is true only for a non-empty list with isNextSearchType true; the
        // branches below force it to true when res is null or isNextSearchType is false or null.
        // So an empty page with isNextSearchType true skips showEmpty.
        boolean emptyResult = !items.isEmpty()
                && res != null
                && !Intrinsics.areEqual(res.isNextSearchType(), false)
                && res.isNextSearchType() != null;
        if (res == null ? false : Intrinsics.areEqual(res.isNextSearchType(), (Object) false)) {
            emptyResult = true;
        } else if ((res == null ? null : res.isNextSearchType()) == null) {
            emptyResult = true;
        }


        if (!items.isEmpty()) {
            viewModel.debouncer.set(0);
            viewModel.hideStatusViews();
        } else if (emptyResult) {
            viewModel.debouncer.set(2);
            viewModel.showEmpty();
        }

        // A null result still counts as more to load, and isNextSearchType true overrides isEnd,
        // so a page with isEnd true still keeps hasMore true.
        boolean hasMore = res == null || !res.isEnd();
        if (res == null ? false : Intrinsics.areEqual(res.isNextSearchType(), (Object) true)) {
            hasMore = true;
        }

        viewModel.hasMore = hasMore;
        viewModel.lastKey = (res == null ? null : res.getWp());
        // While more pages remain, any Footer is removed; at the end of a non-empty list, one
        // lazily created Footer is appended.
        if (viewModel.hasMore) {
            Footer footer = viewModel.footer;
            if (footer != null && viewModel.items.contains(footer)) {
                viewModel.items.removeItem(viewModel.footer);
            }

        } else if (!items.isEmpty()) {

            if (viewModel.footer == null) {
                viewModel.footer = new Footer();
            }
            if (!viewModel.items.contains(viewModel.footer)) {
                viewModel.items.insertItem(viewModel.footer);
                viewModel.hideStatusViews();
            }
        }

        viewModel.finishLoad(viewModel.hasMore, refreshing);
        viewModel.isReady = true;
    }

    public ListResultCallback(ResultCallback delegate,
                              CommonListViewModel viewModel,
                              boolean refreshing,
                              ObservableArrayList items
    ) {
        this.delegate = delegate;
        this.viewModel = viewModel;
        this.refreshing = refreshing;
        this.items = items;

    }

}
