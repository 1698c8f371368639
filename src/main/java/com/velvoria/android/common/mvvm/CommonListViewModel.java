/*
 * Base view model for list screens that keeps data rows and status placeholders (loading, empty,
 * error, footer) in one merged observable list, bound through a type-to-layout map. The
 * constructor builds that map and starts the list with the loading placeholder. The show and hide
 * methods swap placeholders, and showing one removes the others. executeLoadingList runs a paged
 * request through the model and wraps the caller's callback so results land in the given list;
 * finishLoad and finishRefresh then report the outcome to the page event and post the matching
 * view event.
 */
package com.velvoria.android.common.mvvm;

import androidx.databinding.ObservableField;

import com.velvoria.android.ibase.bean.Empty;
import com.velvoria.android.ibase.bean.Error;
import com.velvoria.android.ibase.bean.Footer;
import com.velvoria.android.ibase.bean.Loading;
import com.velvoria.android.ibase.bean.ResponseListBody;
import com.velvoria.android.ibase.bean.ResultBean;

import app.net.client.ResultCallback;
import app.ui.util.GridSpanAdapter;
import app.lib.core.common.R;
import app.common.mvvm.coroutines.AppInitRepository;
import app.common.mvvm.coroutines.ListResultCallback;
import app.common.mvvm.coroutines.LoadMoreDispatcher;
import app.common.mvvm.coroutines.RefreshEventHandler;

import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import retrofit2.Call;

public abstract class CommonListViewModel<Event extends LoadMoreDispatcher, Model extends AppInitRepository> extends CommonViewModel<Event, Model> {
    public Loading loading;
    public Empty empty;
    public Footer footer;
    public Error error;
    /**
     * Paging key; it starts as an empty string, but resetKey sets it to null, so readers must
     * handle both.
     */
    public String lastKey;
    public boolean hasMore;
    /**
     * Collects the layout ids of the footer, empty, error and loading rows, in that order.
     */
    public ArrayList<Integer> itemIds;
    public ObservableField<Integer> emptyIcon;
    public MergeObservableList<Object> items;
    public OnItemBindClass<Object> itemBinding;

    public CommonListViewModel() {
        itemIds = new ArrayList<>();
        new GridSpanAdapter<>(itemIds);
        emptyIcon = new ObservableField<>(Integer.valueOf(R.drawable.home_tab_empty_icon));
        lastKey = "";
        this.items = new MergeObservableList<>();
        OnItemBindClass<Object> bindClass = new OnItemBindClass<>();
        // The footer uses a fixed layout, while the other three placeholder types are resolved at
        // each bind, so a getEmptyLayout override takes effect.
        bindClass.map(Footer.class, 5, R.layout.gf_common_footer);
        bindClass.map(Empty.class, (OnItemBind<Empty>) (itemBinding, position, item) -> bindEmpty(this, itemBinding, position, item));
        bindClass.map(Loading.class, (OnItemBind<Loading>) (itemBinding, position, item) -> bindLoading(this, itemBinding, position, item));
        bindClass.map(Error.class, (OnItemBind<Error>) (itemBinding, position, item) -> bindError(this, itemBinding, position, item));
        Intrinsics.checkNotNullExpressionValue(bindClass, "OnItemBindClass<Any>()\n        .map(Footer::class.java, BR.footer, getFooterLayout())\n        .map(Empty::class.java) { itemBinding: ItemBinding<*>, position: Int, item: Empty ->\n            itemBinding.clearExtras()\n                .set(BR.empty, getEmptyLayout())\n                .bindExtra(BR.viewModel, this)\n        }\n        .map(Loading::class.java) { itemBinding: ItemBinding<*>, position: Int, item: Loading ->\n            itemBinding.clearExtras()\n                .set(BR.loading, getLoadingLayout())\n                .bindExtra(BR.viewModel, this)\n        }\n        .map(Error::class.java) { itemBinding: ItemBinding<*>, position: Int, item: Error ->\n            itemBinding.clearExtras()\n                .set(BR.error, getErrorLayout())\n                .bindExtra(BR.viewModel, this)\n        }");
        this.itemBinding = bindClass;
        this.itemIds.add(R.layout.gf_common_footer);
        this.itemIds.add(this.getEmptyLayout());
        this.itemIds.add(R.layout.gf_common_error);
        this.itemIds.add(R.layout.gf_common_loading);
        if (this.loading == null) {
            this.loading = new Loading();
        }

        // The contains guard keeps the placeholder from being added twice, and removing error and
        // empty leaves loading as the only status row. On a new instance loading is always created
        // and inserted, so every list starts in the loading state.
        if (!this.items.contains(this.loading)) {
            this.items.insertItem(this.loading);
            this.hideError();
            this.hideEmpty();
        }

    }

    public <T> Object executeLoadingList(Call<ResponseListBody<T>> call, String enqueued, ResultCallback<ResultBean<T>> callback, boolean refresh, final ObservableArrayList<T> items, Continuation<? super ResultBean<T>> continuation) {
        if (!this.isReady) {
            this.debouncer.set(3);
        }

        AppInitRepository model = (AppInitRepository) this.getModel();
        // Returns null without issuing the call when there is no model. Otherwise
        // ListResultCallback wraps the caller's callback together with this view model, the
        // refresh flag and the target list, and the model's result becomes the suspend value.
        return model == null?null:model.executeListWithCallback(call, new ListResultCallback(callback, this, refresh, items), continuation);
    }

    // Applies the default values of the parameters flagged in mask.
    public static Object executeLoadingList$default(CommonListViewModel model, Call call, String enqueued, ResultCallback callback, boolean refresh, ObservableArrayList items, Continuation continuation, int mask, Object marker) {
        // A non-null marker is rejected with UnsupportedOperationException before any default is
        // applied.
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "executeLoadingList");
        } else {
            // Bit 2 defaults enqueued to null, bit 4 defaults callback to null and bit 8 defaults
            // refresh to true. For example, mask 12 keeps enqueued, nulls the callback and forces
            // a refresh.
            if((mask & 2) != 0) {
                enqueued = null;
            }

            if((mask & 4) != 0) {
                callback = null;
            }

            if((mask & 8) != 0) {
                refresh = true;
            }

            return model.executeLoadingList(call, enqueued, callback, refresh, items, continuation);
        }
    }

    /**
     * Only refresh exactly true takes the refresh path, so false and null both count as load-more.
     * A null success is stored as false.
     */
    public final void finishLoad(Boolean success, Boolean refresh) {
        if(Intrinsics.areEqual(refresh, true)) {
            this.finishRefresh(success);
        } else {
            // The event is cast to RefreshEventHandler, so a page event of any other type throws
            // ClassCastException here.
            RefreshEventHandler event = (RefreshEventHandler)getEvent();
            if(event != null) {
                boolean value;
                if(success == null) {
                    value = false;
                } else {
                    value = success.booleanValue();
                }

                event.refreshSuccess = value;
            }

            // Posted even when there is no event, so the view still ends its load-more state.
            postViewModelEvent("finishLoadMore");
        }

    }

    public final void finishRefresh(Boolean success) {
        RefreshEventHandler event = (RefreshEventHandler)getEvent();
        if(event != null) {
            boolean value;
            if(success == null) {
                value = false;
            } else {
                value = success.booleanValue();
            }

            event.refreshSuccess = value;
        }

        // Posted whether or not an event existed to record the result.
        postViewModelEvent("finishRefresh");
    }

    public final void hideStatusViews() {
        this.hideError();
        this.hideEmpty();
        this.hideLoading();
    }

    /**
     * Does nothing if the placeholder was never created or is already out of the list; hideLoading
     * and hideError follow the same rule.
     */
    public final void hideEmpty() {
        if(this.empty != null) {
            if(this.items.contains(this.empty)) {
                this.items.removeItem(this.empty);
            }

        }
    }

    public final void hideLoading() {
        if(this.loading != null) {
            if(this.items.contains(this.loading)) {
                this.items.removeItem(this.loading);
            }

        }
    }

    public final void hideError() {
        if(this.error != null) {
            if(this.items.contains(this.error)) {
                this.items.removeItem(this.error);
            }

        }
    }

    /**
     * Creates the empty placeholder on first use and reuses it afterwards, so repeated calls never
     * stack duplicates. Error and loading rows are removed only when the empty row is actually
     * added.
     */
    public final void showEmpty() {
        if(this.empty == null) {
            this.empty = new Empty();
        }

        if(!this.items.contains(this.empty)) {
            this.items.insertItem(this.empty);
            this.hideError();
            this.hideLoading();
        }

    }

    public static final void bindEmpty(CommonListViewModel currentListViewModel, ItemBinding itemBinding, int position, Empty empty) {
        Intrinsics.checkNotNullParameter(currentListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(empty, "item");
        // clearExtras drops extras left from another row type, because one ItemBinding serves
        // every row. The view model is then bound as an extra so the row layout can call back into
        // it; bindLoading and bindError do the same with their own variable and layout.
        itemBinding.clearExtras();
        int layoutId = currentListViewModel.getEmptyLayout();
        itemBinding.variableId(3);

        itemBinding.layoutRes(layoutId);
        itemBinding.bindExtra(14, currentListViewModel);

    }

    public static final void bindLoading(CommonListViewModel currentListViewModel, ItemBinding itemBinding, int position, Loading loading) {
        Intrinsics.checkNotNullParameter(currentListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(loading, "item");
        itemBinding.clearExtras();
        int layoutId = R.layout.gf_common_loading;
        itemBinding.variableId(9);
        itemBinding.layoutRes(layoutId);
        itemBinding.bindExtra(14, currentListViewModel);

    }

    public static final void bindError(CommonListViewModel currentListViewModel, ItemBinding itemBinding, int position, Error error) {
        Intrinsics.checkNotNullParameter(currentListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(error, "item");
        itemBinding.clearExtras();
        int layoutId = R.layout.gf_common_error;
        itemBinding.variableId(4);
        itemBinding.layoutRes(layoutId);
        itemBinding.bindExtra(14, currentListViewModel);
    }

    /**
     * Overridable, and called both in the constructor and at every empty-row bind, so an override
     * changes the empty layout in both places.
     */
    public int getEmptyLayout() {
        return R.layout.gf_common_empty;
    }

    public void onReload() {
    }

    /**
     * Retry here only delegates to resetKey, which subclasses may override.
     */
    @Override
    public void onRetry() {
        this.resetKey();
    }

    public void resetKey() {
        // Sets null, not the initial empty string.
        this.lastKey = null;
    }

}
