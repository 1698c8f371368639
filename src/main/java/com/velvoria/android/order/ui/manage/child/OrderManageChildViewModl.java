/*
 * View model for a child order page that shows a row of tabs. tabTitles is merged into itemGroup,
 * and itemBindings maps each String item to the item_order_child_tab layout. The item binding
 * carries the item's position and this view model as extras, and currentTab holds an int starting
 * at 0. Its model is an OrderManageEmptyFragment and its event handler an
 * OrderFragmentEventHandler.
 */
package com.velvoria.android.order.ui.manage.child;

import com.velvoria.android.common.mvvm.CommonViewModel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.order.manage.OrderManageEmptyFragment;
import h.j.a.l.k.order.list.OrderFragmentEventHandler;
import app.order.databinding.OrderLayouts;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public final class OrderManageChildViewModl extends CommonViewModel<OrderFragmentEventHandler, OrderManageEmptyFragment> {

    /**
     * The list an adapter would bind to; at construction it holds only tabTitles.
     */
    public MergeObservableList<Object> itemGroup = new MergeObservableList<>();

    public ObservableArrayList<String> tabTitles = new ObservableArrayList<>();

    public me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> itemBindings = new me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<>();

    public ObservableInt currentTab = new ObservableInt(0);

    public  OrderManageChildViewModl(){
        // Inserting the list itself, rather than a copy, means titles added to tabTitles later
        // appear through itemGroup.
        this.itemGroup.insertList(this.tabTitles);
        // Only String items have a mapping, so itemGroup is expected to hold only title strings.
        this.itemBindings.map(String.class, (itemBinding, position, title) -> bindTabItem(this, itemBinding, position, title));
    }

    /**
     * clearExtras runs first so that extras set for an earlier item do not carry over, since the
     * same ItemBinding is reused for each item. Then the layout, the variable id and the two
     * extras (position and view model) are set.
     */
    public static final void bindTabItem(OrderManageChildViewModl viewModel, ItemBinding itemBinding, int position, String title) {
        itemBinding.clearExtras();
        int item_order_child_tab = OrderLayouts.item_order_child_tab;
        itemBinding.variableId(10);
        itemBinding.layoutRes(item_order_child_tab);
        itemBinding.bindExtra(13, position);
        itemBinding.bindExtra(14, viewModel);
    }

    @Override
    public OrderManageEmptyFragment createModel() {
        return new OrderManageEmptyFragment();
    }

    @Override
    public OrderFragmentEventHandler createEvent() {
        return new OrderFragmentEventHandler();
    }
}
