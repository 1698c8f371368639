/*
 * Reacts to two string events sent to a fragment, after the parent dispatcher has handled them.
 * "order_type_switch" moves an order-management child fragment's ViewPager to pageIndex.
 * "order_scroll_top" smooth-scrolls an order list fragment's RecyclerView back to position 0.
 * Fragments of other types, and fragments whose binding or view is still null, are ignored.
 */
package h.j.a.l.k.order.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.mvvm.coroutines.LoadMoreDispatcher;
import app.base.mvvm.BaseMvvmFragment;
import app.order.databinding2.OrderListBinding;
import app.order.databinding2.OrderManageChildBinding;
import app.order.manage.child.OrderManageChildFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFragmentEventHandler extends LoadMoreDispatcher {

    /**
     * Page shown on the next "order_type_switch" event. It is read when the event is dispatched,
     * so it must be set before then; it defaults to 0, the first page.
     */
    public int pageIndex;

    @Override
    public void dispatchFragmentEvent(BaseMvvmFragment<?, ?> commonMvvmFragment, String type) {
        super.dispatchFragmentEvent(commonMvvmFragment, type);
        if (Intrinsics.areEqual(type, "order_type_switch")) {
            int page = this.pageIndex;
            BaseMvvmFragment<?, ?> baseMvvmFragment = commonMvvmFragment;
            // A fragment of the wrong type becomes null, so the cast below cannot throw and the
            // event is dropped.
            if (!(commonMvvmFragment instanceof OrderManageChildFragment)) {
                baseMvvmFragment = null;
            }
            OrderManageChildFragment orderManageChildFragment = (OrderManageChildFragment) baseMvvmFragment;
            if (orderManageChildFragment != null) {
                OrderManageChildBinding binding = (OrderManageChildBinding) orderManageChildFragment.binding;
                ViewPager viewPager = binding != null ? binding.viewPager : null;
                if (viewPager != null) {
                    viewPager.setCurrentItem(page);
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(type, "order_scroll_top")) {
            BaseMvvmFragment<?, ?> listFragment = commonMvvmFragment;
            // As above, a fragment of any other type is nulled, so the cast cannot fail.
            if (!(commonMvvmFragment instanceof OrderListFragment)) {
                listFragment = null;
            }
            OrderListFragment orderListFragment = (OrderListFragment) listFragment;
            if (orderListFragment != null) {
                OrderListBinding binding = orderListFragment.binding;
                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        }
    }
}
