/*
 * Tab-strip counterpart of OrderPageChangeListener: selecting a tab sets the owner's orderRole to
 * 2 for after-sale and 1 otherwise, and reselecting a tab does nothing.
 */
package app.order.manage;

import com.velvoria.android.common.widget.OnTabSelectListener;

public final class OrderTabSelectListener implements OnTabSelectListener {
    public final OrderManageFragment owner;

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        this.owner.orderRole = this.owner.tabTitles.get(position).equals("售后订单") ? 2 : 1;
    }

    public OrderTabSelectListener(OrderManageFragment owner) {
        this.owner = owner;
    }
}
