/*
 * Shows one filtered page of orders in a load-more list. The Factory packs platform status, order
 * role, belong, keyword and a search flag into the arguments Bundle. During status bar setup those
 * values are read back into fields and pushed into the view model's observables. A data load then
 * starts only if the session is logged in. The refresh layout for the base class is taken from the
 * binding.
 */
package h.j.a.l.k.order.list;

import android.os.Bundle;

import app.common.mvvm.coroutines.LoadMoreFragment;
import app.session.SessionManager;
import app.order.databinding.OrderLayouts;
import app.order.databinding2.OrderListBinding;

import com.velvoria.android.order.ui.manage.order.OrderListViewModel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderListFragment extends LoadMoreFragment<OrderListBinding, OrderListViewModel> {

    /**
     * Single shared factory; its marker argument is ignored.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    /**
     * These starting values equal the read defaults, but initStatusBar overwrites all five fields,
     * with null when there are no arguments.
     */
    public Integer platformStatus = 0;
    public Integer orderRole = 1;
    public Integer belong = 0;
    public String keyWord = "";
    public Boolean isSearch = false;


    @Override
    public int getLayoutId() {
        return OrderLayouts.fragment_order_list;
    }

    @Override
    public Class<OrderListViewModel> getViewModelClass() {
        return OrderListViewModel.class;
    }

    @Override
    public boolean isUseParentLife() {
        return false;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        Bundle arguments = getArguments();
        // With no arguments Bundle, each field becomes null and the null checks below leave that
        // view model value untouched. With a key missing, the read defaults 0, 1, 0, "" and false
        // apply.
        this.platformStatus = arguments != null ? Integer.valueOf(arguments.getInt("platformStatus", 0)) : null;
        Bundle arguments2 = getArguments();
        this.orderRole = arguments2 != null ? Integer.valueOf(arguments2.getInt("orderRole", 1)) : null;
        Bundle arguments3 = getArguments();
        this.belong = arguments3 != null ? Integer.valueOf(arguments3.getInt("belong", 0)) : null;
        Bundle arguments4 = getArguments();
        // Bundle.getString with a default also returns "" when the stored value is null, so a null
        // keyword from the Factory arrives as "".
        this.keyWord = arguments4 != null ? arguments4.getString("keyWord", "") : null;
        Bundle arguments5 = getArguments();
        this.isSearch = arguments5 != null ? Boolean.valueOf(arguments5.getBoolean("isSearch", false)) : null;
        Integer platformStatus = this.platformStatus;
        if (platformStatus != null) {
            int value = platformStatus.intValue();
            OrderListViewModel orderListViewModel = (OrderListViewModel) this.viewModel;
            if (orderListViewModel != null) {
                ObservableInt observable = orderListViewModel.platformStatus;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
        Integer orderRole = this.orderRole;
        if (orderRole != null) {
            int value = orderRole.intValue();
            OrderListViewModel orderListViewModel = (OrderListViewModel) this.viewModel;
            if (orderListViewModel != null) {
                ObservableInt observable = orderListViewModel.orderRole;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
        Integer belong = this.belong;
        if (belong != null) {
            int value = belong.intValue();
            OrderListViewModel orderListViewModel = (OrderListViewModel) this.viewModel;
            if (orderListViewModel != null) {
                ObservableInt observable = orderListViewModel.belong;
                if (observable != null) {
                    observable.set(value);
                }
            }
        }
        String keyWord = this.keyWord;
        if (keyWord != null) {
            OrderListViewModel orderListViewModel = (OrderListViewModel) this.viewModel;
            if (orderListViewModel != null) {
                ObservableField<String> observable = orderListViewModel.keyWord;
                if (observable != null) {
                    // set() compares references, not contents, so an equal string held in a
                    // different object still triggers notifyChange().
                    observable.set(keyWord);
                }
            }
        }
        // Unlike the other fields, isSearch is written even when it is null, so a missing Bundle
        // sets this observable to null.
        OrderListViewModel orderListViewModel = (OrderListViewModel) this.viewModel;
        if (orderListViewModel != null) {
            ObservableField<Boolean> observable = orderListViewModel.isSearch;
            if (observable != null) {
                observable.set(this.isSearch);
            }
        }
        // Runs after every filter has been pushed into the view model, so the load sees the values
        // from the arguments; without a logged-in session nothing is loaded here.
        if (SessionManager.instance.isLoggedIn()) {
            OrderListViewModel loggedInViewModel = (OrderListViewModel) this.viewModel;
            if (loggedInViewModel != null) {
                loggedInViewModel.loadData(true);
            }
        }
    }

    @Override
    public com.scwang.smart.refresh.layout.SmartRefreshLayout createRefreshLayout() {
        // Returns null until the binding exists, for example before the view has been created.
        OrderListBinding orderListBinding = (OrderListBinding) this.binding;
        if (orderListBinding != null) {
            return orderListBinding.refreshLayout;
        }
        return null;
    }

    /**
     * Creates fragments whose argument keys match the ones initStatusBar reads.
     */
    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Only bit 16 is tested. For example, mask 16 with isSearch true gives a fragment with
         * isSearch false; every other argument is passed through as given.
         */
        public static OrderListFragment newInstance$default(Factory factory, int platformStatus, int orderRole, int belong, String keyWord, boolean isSearch, int mask) {
            // bit 16 of the mask means isSearch was not given
            if ((mask & 16) != 0) {
                isSearch = false;
            }
            return factory.newInstance(platformStatus, orderRole, belong, keyWord, isSearch);
        }

        /**
         * Each call builds a new fragment with its own fresh Bundle.
         */
        public final OrderListFragment newInstance(int platformStatus, int orderRole, int belong, String keyWord, boolean isSearch) {
            Bundle bundle = new Bundle();
            bundle.putInt("platformStatus", platformStatus);
            bundle.putInt("orderRole", orderRole);
            bundle.putInt("belong", belong);
            bundle.putString("keyWord", keyWord);
            bundle.putBoolean("isSearch", isSearch);
            OrderListFragment orderListFragment = new OrderListFragment();
            orderListFragment.setArguments(bundle);
            return orderListFragment;
        }
    }
}
