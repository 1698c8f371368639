package com.velvoria.android.order.ui.search;

import com.velvoria.android.common.mvvm.CommonViewModel;

import f.j.m_2;
import f.j.n_2;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import h.j.a.l.k.order.list.OrderListContainer;

public final class OrderSearchVM extends CommonViewModel {
    /**
     * tabIndex starts at 1, so the first tab is not selected initially.
     */
    public n_2 tabIndex = new n_2(1);

    public m_2<Boolean> searching = new m_2<>(false);


    /**
     * Clears only the searching flag; tabIndex and any results are left unchanged.
     */
    public static final void resetSearching(OrderSearchVM viewModel) {
        viewModel.searching.a(false);

    }


    @Override
    public BaseModel createModel() {
        return new OrderListContainer();
    }

    @Override
    public UiEventDispatcher createEvent() {
        return new BaseListPage();
    }

    @Override
    public void initModel() {
        super.initModel();

    }
}
