/*
 * Dialog view model for order search. It holds an observable searchType starting at 2 and creates
 * an OrderListContainer as its model.
 */
package com.velvoria.android.order.ui.search;

import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import androidx.databinding.ObservableInt;

import app.base.mvvm.BaseModel;
import h.j.a.l.k.order.list.OrderListContainer;

public final class OrderSearchDialogVM extends IBaseDialogViewModel {
    /**
     * Starts at 2; bound views read and write it through ObservableInt.
     */
    public ObservableInt searchType = new ObservableInt(2);

    @Override
    public BaseModel createModel() {
        return new OrderListContainer();
    }

    @Override
    public void initModel() {
        super.initModel();
    }

}
