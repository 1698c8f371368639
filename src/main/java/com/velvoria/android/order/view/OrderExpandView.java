/*
 * LinearLayout that inflates layout_order_expand and hosts an expandable list of OrderExpandBean
 * rows. The constructor binds this view into the layout, runs the pending bindings at once and
 * adds the layout root as a child. The layout can then reach orderExpands and itemExpandBinding,
 * where each row uses item_order_expand with this view as an extra.
 */
package com.velvoria.android.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvoria.android.order.bean.OrderExpandBean;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.order.databinding2.OrderExpandListBaseBinding;
import app.order.databinding.OrderLayouts;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class OrderExpandView extends LinearLayout {
    public OrderExpandListBaseBinding mBind;

    public ObservableArrayList<OrderExpandBean> orderExpands;

    public OnItemBind<OrderExpandBean> itemExpandBinding;

    /**
     * orderExpands and itemExpandBinding are assigned before inflation, so the immediate
     * executePendingBindings already sees non-null values.
     */
    public OrderExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.orderExpands = new ObservableArrayList<>();
        this.itemExpandBinding = (itemBinding, position, bean) -> bindExpandItem(this, itemBinding, position, bean);

        // Passing false for attachToRoot inflates without attaching, which is why the root is
        // added by addView below.
        OrderExpandListBaseBinding  binding = (OrderExpandListBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                OrderLayouts.layout_order_expand,
                this,
                false
        );

        mBind = binding;
        if (binding != null) {
            // The view is set into the binding before executePendingBindings, so the first
            // evaluated bindings already have it.
            binding.setVariable(14, this);
        }
        if (mBind != null) {
            mBind.executePendingBindings();
        }
        addView(mBind == null ? null : mBind.getRoot());

    }

    /**
     * Chains to the two-argument form with null attributes, which then passes a default style
     * attribute of 0.
     */
    public OrderExpandView(Context context) {
        this(context, null);
    }

    public OrderExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Clears earlier extras, then gives each row the item_order_expand layout and passes this view
     * as an extra; the row's position is not bound.
     */
    public static final void bindExpandItem(OrderExpandView view, ItemBinding itemBinding, int position, OrderExpandBean bean) {
        itemBinding.clearExtras();
        int item_order_expand = OrderLayouts.item_order_expand;
        itemBinding.variableId(2);
        itemBinding.layoutRes(item_order_expand);
        itemBinding.bindExtra(14, view);
    }

    public final OnItemBind<OrderExpandBean> getItemExpandBinding() {
        return this.itemExpandBinding;
    }

    public final OrderExpandListBaseBinding getMBind() {
        return this.mBind;
    }

    public final ObservableArrayList<OrderExpandBean> getOrderExpands() {
        return this.orderExpands;
    }

    public final void setItemExpandBinding(OnItemBind<OrderExpandBean> itemExpandBinding) {
        this.itemExpandBinding = itemExpandBinding;
    }

    public final void setMBind(OrderExpandListBaseBinding mBind) {
        this.mBind = mBind;
    }

    /**
     * Swaps the list object; bindings that already read the old list keep it unless they are
     * re-run.
     */
    public final void setOrderExpands(ObservableArrayList<OrderExpandBean> orderExpands) {
        this.orderExpands = orderExpands;
    }

}
