package com.velvoria.android.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvoria.android.order.bean.OrderExpandBean;

import f.j.g_2;
import f.j.k_2;

import app.order.databinding2.OrderExpandListBaseBinding;
import app.order.databinding.OrderLayouts;

import l.a.a.e_2;
import l.a.a.f_2;

public final class OrderExpandView extends LinearLayout {
    public OrderExpandListBaseBinding mBind;

    public k_2<OrderExpandBean> orderExpands;

    public f_2<OrderExpandBean> itemExpandBinding;

    /**
     * Inflates with attachToParent false and then calls addView itself, so the layout root is
     * added exactly once.
     */
    public OrderExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.orderExpands = new k_2<>();
        this.itemExpandBinding = (itemBinding, position, bean) -> bindExpandItem(this, itemBinding, position, bean);

        OrderExpandListBaseBinding  binding = (OrderExpandListBaseBinding) g_2.a(
                LayoutInflater.from(context),
                OrderLayouts.layout_order_expand,
                this,
                false
        );

        // The binding may be null; every use below checks for that before touching it.
        mBind = binding;
        if (binding != null) {
            // Variable 14 exposes this view to the layout, so bindings can read orderExpands and
            // itemExpandBinding.
            binding.a(14, this);
        }
        if (mBind != null) {
            // Runs pending bindings at once so the first frame already shows bound values.
            mBind.h();
        }
        // If inflation gave no binding, null is passed to addView, which the framework rejects.
        addView(mBind == null ? null : mBind.f_3);

    }

    public OrderExpandView(Context context) {
        this(context, null);
    }

    public OrderExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each row gets only this view as variable 14; the bean is not set as a variable here.
     */
    public static final void bindExpandItem(OrderExpandView view, e_2 itemBinding, int position, OrderExpandBean bean) {
        itemBinding.a();
        int item_order_expand = OrderLayouts.item_order_expand;
        itemBinding.b = 2;
        itemBinding.c = item_order_expand;
        itemBinding.a(14, view);
    }

    public final f_2<OrderExpandBean> getItemExpandBinding() {
        return this.itemExpandBinding;
    }

    public final OrderExpandListBaseBinding getMBind() {
        return this.mBind;
    }

    public final k_2<OrderExpandBean> getOrderExpands() {
        return this.orderExpands;
    }

    public final void setItemExpandBinding(f_2<OrderExpandBean> itemExpandBinding) {
        this.itemExpandBinding = itemExpandBinding;
    }

    public final void setMBind(OrderExpandListBaseBinding mBind) {
        this.mBind = mBind;
    }

    /**
     * Replacing the list does not rebind on its own; the layout sees the change only after it
     * reads the field again.
     */
    public final void setOrderExpands(k_2<OrderExpandBean> orderExpands) {
        this.orderExpands = orderExpands;
    }

}
