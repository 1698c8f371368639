/*
 * Pager listener that sets the owner's orderRole from the selected page's title: 2 for the
 * after-sale tab and 1 for any other. Scroll callbacks do nothing.
 */
package app.order.manage;

import androidx.viewpager.widget.ViewPager;

public final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OrderManageFragment owner;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.orderRole = this.owner.tabTitles.get(position).equals("售后订单") ? 2 : 1;
    }

    public OrderPageChangeListener(OrderManageFragment owner) {
        this.owner = owner;
    }
}
