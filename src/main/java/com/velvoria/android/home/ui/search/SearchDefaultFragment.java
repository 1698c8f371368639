/*
 * Supplies the search_fragment_default layout and the SearchDefaultViewModel class to
 * BaseMvvmFragment, with AbstractSearchFlowBinding as the binding type. The initStatusBar override
 * only calls the base version.
 */
package com.velvoria.android.home.ui.search;

import com.velvoria.android.home.vm.SearchDefaultViewModel;

import app.common.mvvm.coroutines.BaseMvvmFragment;
import app.databinding3.LayoutResources;
import app.home.databinding.AbstractSearchFlowBinding;

public final class SearchDefaultFragment extends BaseMvvmFragment<AbstractSearchFlowBinding, SearchDefaultViewModel> {
    @Override
    public int getLayoutId() {
        return LayoutResources.search_fragment_default;
    }

    @Override
    public Class<SearchDefaultViewModel> getViewModelClass() {
        return SearchDefaultViewModel.class;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }
}
