package com.velvoria.android.order.ui.manage.child;

import com.velvoria.android.common.mvvm.CommonViewModel;

import f.j.k_2;
import f.j.n_2;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.order.manage.OrderManageEmptyFragment;
import h.j.a.l.k.order.list.OrderFragmentEventHandler;
import app.order.databinding.OrderLayouts;

import l.a.a.e_2;
import l.a.a.g.b;

/**
 * itemGroup wraps tabTitles, so adding or removing titles updates the bound list without
 * rebinding.
 */
public final class OrderManageChildViewModl extends CommonViewModel {

    public b<Object> itemGroup = new b<>();

    public k_2<String> tabTitles = new k_2<>();

    public l.a.a.h.b<Object> itemBindings = new l.a.a.h.b<>();

    public n_2 currentTab = new n_2(0);

    /**
     * The binding for String items must be registered before any title is shown, or those rows
     * have no layout.
     */
    public  OrderManageChildViewModl(){
        this.itemGroup.a(this.tabTitles);
        this.itemBindings.a(String.class, (itemBinding, position, title) -> bindTabItem(this, itemBinding, position, title));
    }

    /**
     * Each tab row gets its position and this view model as variables 13 and 14; the title itself
     * is never passed as a variable.
     */
    public static final void bindTabItem(OrderManageChildViewModl viewModel, e_2 itemBinding, int position, String title) {
        itemBinding.a();
        int item_order_child_tab = OrderLayouts.item_order_child_tab;
        itemBinding.b = 10;
        itemBinding.c = item_order_child_tab;
        itemBinding.a(13, position);
        itemBinding.a(14, viewModel);
    }

    @Override
    public BaseModel createModel() {
        return new OrderManageEmptyFragment();
    }

    @Override
    public UiEventDispatcher createEvent() {
        return new OrderFragmentEventHandler();
    }
}
