/*
 * Base binding for the search-history panel: keeps the flow view that shows keyword tags and the
 * search view model, which a subclass observes to refill that view.
 */
package app.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.ui.search.SearchFlowLayoutView;
import com.velvoria.android.home.vm.SearchDefaultViewModel;

public abstract class AbstractSearchFlowBinding extends ViewDataBinding {

    public final SearchFlowLayoutView flowLayout;

    public SearchDefaultViewModel viewModel;

    public AbstractSearchFlowBinding(Object bindingComponent, View root, int localFieldCount,
            SearchFlowLayoutView flowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.flowLayout = flowLayout;
    }
}
