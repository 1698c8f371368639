/*
 * View model for the order management screen. It supplies an OrderManageEmptyFragment as its model
 * and a BaseListPage as its event object, and adds no state or behaviour of its own.
 */
package com.velvoria.android.order.ui.manage;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.order.manage.OrderManageEmptyFragment;

public final class OrderManageVM extends CommonViewModel<BaseListPage, OrderManageEmptyFragment> {
    @Override
    public OrderManageEmptyFragment createModel() {
        return new OrderManageEmptyFragment();
    }

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }
}
