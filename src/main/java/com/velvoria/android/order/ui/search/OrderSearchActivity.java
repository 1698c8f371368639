package com.velvoria.android.order.ui.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.mvvm.BaseMvvmActivity;
import app.order.databinding.OrderLayouts;
import app.order.databinding2.OrderSearchBinding;
import app.ui.util.ToastUtil;
import h.j.a.l.k.order.list.OrderListFragment;
import h.j.a.l.k.order.search.OrderSearchEditorListener;

/**
 * Order search (/order/search, extra orderRole): the type picker chooses normal (tabIndex 1) or
 * after-sales (2) orders, and the keyboard's search action lists the orders of that type whose
 * number or goods title matches, in an OrderListFragment below the search row.
 */
@Route(path = "/order/search")
public final class OrderSearchActivity extends BaseMvvmActivity<OrderSearchBinding, OrderSearchVM> {
    public OrderListFragment resultFragment;

    /**
     * Only the keyboard's search action searches, and the event is not read. Spaces are trimmed,
     * so blank input counts as empty.
     */
    public static final void handleEditorAction(OrderSearchActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search(view.getText().toString().trim());
        }
    }

    @Override
    public int getLayoutId() {
        return OrderLayouts.activity_order_search;
    }

    @Override
    public Class<OrderSearchVM> getViewModelClass() {
        return OrderSearchVM.class;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The orders tab passes the role of the tab shown: 2 on after-sales, else 1.
        viewModel.tabIndex.set(extras == null ? 1 : extras.getInt("orderRole", 1));
        binding.searchInput.setOnEditorActionListener(new OrderSearchEditorListener(this));
        binding.cancelText.setOnClickListener(view -> finish());
        // The type picker posts this when its other type is tapped: switch to it, and search again
        // when results are shown.
        LiveEventBus.get("click_filter_title", Integer.class).observe(this, type -> switchType());
    }

    public final void switchType() {
        // Toggles between 1 and 2; any other value becomes 1.
        viewModel.tabIndex.set(viewModel.tabIndex.get() == 1 ? 2 : 1);
        // resultFragment is set once a search has been shown, so a switch then runs the same text
        // against the new type.
        if (resultFragment != null) {
            search(binding.searchInput.getText().toString().trim());
        }
    }

    /**
     * Shows the matches of keyWord among the orders of the chosen type; the list loads them from
     * the server.
     */
    public final void search(String keyWord) {
        View decorView = getWindow().peekDecorView();
        // Without a decor view there is no window to take the keyboard from.
        if (decorView != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
        // The keyboard is hidden even when the input is empty and only the toast follows.
        if (keyWord.isEmpty()) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        // A new fragment for each search; the replace below drops the previous results.
        resultFragment = OrderListFragment.factory.newInstance(0, viewModel.tabIndex.get(), 0, keyWord, true);
        // commitAllowingStateLoss lets a search after onSaveInstanceState go through instead of
        // throwing, though the swap may then be missing on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.filterLayout.getId(), resultFragment)
                .commitAllowingStateLoss();
    }
}
