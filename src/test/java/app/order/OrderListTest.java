/*
 * Checks the order list fragment. showList logs a user in and places the fragment, with its filter
 * arguments, in a host activity, then waits until the view model reports ready. The tests read the
 * view model's orders and items, plus the RecyclerView's drawn rows through their data-binding
 * objects. They click views and check started Intents, visibility, text and the clipboard. The
 * three uids cover a full first page with more to come, no orders at all, and an ordinary user's
 * card. Paging state in the view model (hasMore, and the key that resetKey clears) is driven in a
 * fixed order by the first test.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.detail.ui.deatil.GoodsDetailActivity;
import com.velvoria.android.order.bean.OrderBean;
import com.velvoria.android.order.ui.manage.order.OrderListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppTestSupport;
import app.order.databinding2.OrderExpandDetailBinding;
import app.order.databinding2.OrderExpandListBinding;
import app.order.databinding2.OrderItemBindingImpl;
import app.order.databinding2.OrderListBindingImpl;
import h.j.a.l.k.order.list.OrderListFragment;
import server.StandInServer;

/** An order list loads the user's orders a page at a time, and its cards act. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list of one user's orders, as the orders tab builds it for its pages. */
    private OrderListFragment showList(String uid, int platformStatus, int orderRole, int belong) {
        // The host must exist before login, because OrderScreens.login builds a view model on it
        // to fetch the init info.
        AppCompatActivity host = AppTestSupport.host();
        OrderScreens.login(server, uid, host);
        OrderListFragment list = AppTestSupport.show(host,
                OrderListFragment.factory.newInstance(platformStatus, orderRole, belong, "", false));
        // The first page arrives asynchronously, and isReady marks its load; reading orders before
        // this would see an empty list.
        AppTestSupport.waitUntil(() -> list.viewModel.isReady);
        return list;
    }

    /**
     * Positions count the header row, so the first order is at position 1. The cast fails if the
     * row there is not an order card.
     */
    private static OrderItemBindingImpl card(RecyclerView rows, int position) {
        return (OrderItemBindingImpl) DataBindingUtil.getBinding(OrderScreens.row(rows, position));
    }

    @Test
    public void promotionListPagesAndItsCardsOpenExpandCopyAndHideAmounts() {
        OrderListFragment list = showList("100001", 0, 1, 1);
        OrderListViewModel model = list.viewModel;
        // The first page holds 10 orders, and hasMore says the server has another page with the
        // 11th.
        assertEquals(10, model.orders.size());
        assertTrue(model.hasMore);
        RecyclerView rows = list.binding.recyclerView;

        // Row 0 is the header; the first card is the newest order.
        OrderItemBindingImpl card = card(rows, 1);
        OrderBean order = model.orders.get(0);
        assertEquals(order.getTitle(), card.titleText.getText().toString());
        assertEquals("预估收入 " + order.getUserTotalFee(), card.incomeText.getText().toString());

        card.goodsLayout.performClick();
        assertEquals(order.getGoodsSign(), AppTestSupport.nextStarted(GoodsDetailActivity.class).getStringExtra("goodsSign"));

        // The income details open under the card, with the order number to copy.
        assertEquals(View.GONE, card.expandView.getVisibility());
        card.expandButton.performClick();
        // Re-read from the list after the click, so the check uses the row as it is now drawn.
        card = card(rows, 1);
        assertEquals(View.VISIBLE, card.expandView.getVisibility());
        RecyclerView details = ((OrderExpandListBinding) card.expandView.mBind).expandList;
        // The order-number entry is the last row of the details list, hence getItemCount() - 1.
        // Its copy button puts that number on the clipboard.
        OrderExpandDetailBinding number = (OrderExpandDetailBinding) DataBindingUtil.getBinding(
                OrderScreens.row(details, details.getAdapter().getItemCount() - 1));
        assertEquals("订单编号", number.nameText.getText().toString());
        number.copyText.performClick();
        assertEquals(order.getOrderNo(), AppTestSupport.clipboard());
        card.expandButton.performClick();
        assertEquals(View.GONE, card(rows, 1).expandView.getVisibility());

        // The hide button masks the amounts on every card, and shows them again.
        OrderListBindingImpl screen = (OrderListBindingImpl) list.binding;
        // The first click masks each amount as *** and switches the button's text. The second
        // click restores the real amount of the same order.
        screen.hideDataLayout.performClick();
        assertEquals("预估收入 ***", card(rows, 1).incomeText.getText().toString());
        assertEquals("显示", screen.hideDataText.getText().toString());
        screen.hideDataLayout.performClick();
        assertEquals("预估收入 " + order.getUserTotalFee(), card(rows, 1).incomeText.getText().toString());

        // Next page: the last order, then the end of the list.
        model.onReload();
        // onReload fetches the next page: 10 + 1 gives 11 orders, hasMore turns false, and the
        // footer entry is added to items.
        AppTestSupport.waitUntil(() -> model.orders.size() == 11);
        assertFalse(model.hasMore);
        assertTrue(model.items.contains(model.footer));

        // Pull to refresh: the first page again.
        model.resetKey();
        // resetKey restarts from the first page, so orders drops back to 10. The first order
        // matches the one seen before paging.
        AppTestSupport.waitUntil(() -> model.orders.size() == 10);
        assertTrue(model.hasMore);
        assertEquals(order.getOrderNo(), model.orders.get(0).getOrderNo());
    }

    @Test
    public void listWithNoOrdersShowsTheEmptyState() {
        // With these arguments this uid gets no orders. items holds the empty entry, and row 1,
        // after the header, shows the empty text.
        OrderListFragment list = showList("100002", 0, 1, 2);
        assertEquals(0, list.viewModel.orders.size());
        assertTrue(list.viewModel.items.contains(list.viewModel.empty));
        View empty = OrderScreens.row(list.binding.recyclerView, 1);
        assertEquals("暂无订单", ((TextView) empty.findViewById(com.velvoria.android.R.id.text_content)).getText().toString());
    }

    @Test
    public void ordinaryUsersCardShowsTheOrderNumberToCopyInPlaceOfIncomeDetails() {
        // For this user the card hides the expand button and shows the order number with its own
        // copy button instead.
        OrderListFragment list = showList("100003", 0, 1, 0);
        OrderItemBindingImpl card = card(list.binding.recyclerView, 1);
        OrderBean order = list.viewModel.orders.get(0);
        assertEquals(View.GONE, card.expandButton.getVisibility());
        assertEquals(View.VISIBLE, card.secondaryLayout.getVisibility());
        assertEquals("订单编号:" + order.getOrderNo(), card.orderNoText.getText().toString());
        card.copyText.performClick();
        assertEquals(order.getOrderNo(), AppTestSupport.clipboard());
    }
}
