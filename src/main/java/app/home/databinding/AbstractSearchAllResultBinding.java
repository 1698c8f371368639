/*
 * Base binding for a search results page. It holds the status bar view, toolbar, divider, back and
 * close icons, refresh layout, result list and empty-state text. All of these are final and set
 * once from the constructor, in parameter order, and stored as given. A mutable view model field
 * starts null.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.home.vm.SearchAllResultVM;

public abstract class AbstractSearchAllResultBinding extends ViewDataBinding {

    public final View statusBarView;

    public final View toolbarView;

    public final View divider;

    public final ImageView backIcon;

    public final ImageView closeIcon;

    public final MySmartRefreshLayout refreshLayout;

    public final RecyclerView resultList;

    public final TextView emptyText;

    /**
     * Not assigned here, so it is null until code sets it.
     */
    public SearchAllResultVM mViewModel;

    public AbstractSearchAllResultBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        View statusBarView,
        View toolbarView,
        View divider,
        ImageView backIcon,
        ImageView closeIcon,
        MySmartRefreshLayout refreshLayout,
        RecyclerView resultList,
        TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.toolbarView = toolbarView;
        this.divider = divider;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }
}
