/*
 * Tests the order search screen, opened the way the orders tab opens it: a route navigation with
 * an orderRole bundle, whose captured Intent then builds the activity. Submitting a keyword
 * through the editor action fills a result fragment whose view model carries the role and the
 * keyword. results waits for that view model to exist and be ready. Choosing the other type in the
 * picker dialog changes the hint, the role and the results, and the new result view model is
 * awaited the same way.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.velvoria.android.order.ui.manage.order.OrderListViewModel;
import com.velvoria.android.order.ui.search.OrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppTestSupport;
import app.dialog.CommonDialogFragment;
import app.order.databinding2.OrderSearchBindingImpl;
import app.ui.util.Navigator;
import server.StandInServer;

/** Order search switches between normal and after-sales orders and lists the matches. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static OrderListViewModel results(OrderSearchActivity search) {
        // The result fragment's view model stays null until a search runs, hence the null check
        // before isReady.
        AppTestSupport.waitUntil(() -> search.resultFragment.viewModel != null && search.resultFragment.viewModel.isReady);
        return search.resultFragment.viewModel;
    }

    @Test
    public void searchListsMatchesOfTheChosenType() {
        OrderScreens.login(server, "100001", AppTestSupport.host());
        // The orders tab opens the search with the role of its tab.
        Bundle role = new Bundle();
        role.putInt("orderRole", 1);
        Navigator.navigate("/order/search", role);
        Intent intent = AppTestSupport.nextStarted(OrderSearchActivity.class);
        // The Intent captured from navigation carries the role, so building the activity with it
        // reproduces what the tab passes.
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, intent).setup().get();
        OrderSearchBindingImpl screen = (OrderSearchBindingImpl) search.binding;
        assertEquals("普通", screen.getTextHint().getText().toString());
        assertEquals("输入订单编号或商品标题", screen.searchInput.getHint().toString());

        screen.searchInput.setText("数据线");
        // The search action submits the text. Normal orders give no match for this keyword, so
        // items holds the empty entry.
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OrderListViewModel normal = results(search);
        assertEquals(1, normal.orderRole.get());
        assertEquals("数据线", normal.keyWord.get());
        assertTrue(normal.items.contains(normal.empty));

        // The type picker offers the other type; choosing it searches again among those orders.
        screen.searchLayout.performClick();
        AppTestSupport.idleFor(100);
        // The picker is found by its class's simple name as tag. Its title row names the other
        // type, and tapping it switches the search.
        CommonDialogFragment picker = (CommonDialogFragment) search.getSupportFragmentManager()
                .findFragmentByTag(CommonDialogFragment.class.getSimpleName());
        assertEquals("售后", picker.titleView.getText().toString());
        picker.titleView.performClick();
        AppTestSupport.idleFor(100);
        assertEquals("售后", screen.getTextHint().getText().toString());
        assertEquals("输入订单编号", screen.searchInput.getHint().toString());
        OrderListViewModel afterSales = results(search);
        // After the switch, role 2 returns one after-sales order whose title contains the keyword,
        // and searching is false again.
        assertEquals(2, afterSales.orderRole.get());
        assertEquals(1, afterSales.orders.size());
        assertTrue(afterSales.orders.get(0).getTitle().contains("数据线"));
        assertEquals(Boolean.FALSE, search.viewModel.searching.get());
    }
}
