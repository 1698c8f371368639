/*
 * View model for the order search page, with an observable tab index starting at 1 and a searching
 * flag starting false. It creates an OrderListContainer as its model and a BaseListPage as its
 * event object.
 */
package com.velvoria.android.order.ui.search;

import com.velvoria.android.common.mvvm.CommonViewModel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import h.j.a.l.k.order.list.OrderListContainer;

public final class OrderSearchVM extends CommonViewModel<BaseListPage, OrderListContainer> {
    public ObservableInt tabIndex = new ObservableInt(1);

    public ObservableField<Boolean> searching = new ObservableField<>(false);


    /**
     * Static so bindings or other code can call it with the view model; it only sets searching
     * back to false, which notifies any bound view.
     */
    public static final void resetSearching(OrderSearchVM viewModel) {
        viewModel.searching.set(false);

    }


    @Override
    public OrderListContainer createModel() {
        return new OrderListContainer();
    }

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }

    @Override
    public void initModel() {
        super.initModel();

    }
}
