/*
 * Base binding for a tab page that holds a list and an empty-state icon; HomeBotTabBinding fills
 * it by passing views picked out of the inflated layout into this constructor.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.home.vm.HomeBotTabFragmentVM;

public abstract class AbstractHomeBotTabBinding extends ViewDataBinding {

    public final ImageView emptyIcon;

    public final RecyclerView listView;

    /**
     * Assigned by HomeBotTabBinding.setViewModel and read in its executeBindings; null until then.
     */
    public HomeBotTabFragmentVM viewModel;

    public AbstractHomeBotTabBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView emptyIcon,
        MySmartRefreshLayout refreshLayout,
        RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.listView = listView;
    }
}
