/*
 * Base binding for the order list screen. It keeps the refresh layout and the recycler view that
 * the subclass passes to the constructor, and it holds the list view model used to fill them.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.order.ui.manage.order.OrderListViewModel;

public abstract class OrderListBinding extends ViewDataBinding {
    public final MySmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Null until the subclass's setViewModel() runs; after that, executeBindings() reads it on
     * each pass.
     */
    public OrderListViewModel mViewModel;

    public OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, MySmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
