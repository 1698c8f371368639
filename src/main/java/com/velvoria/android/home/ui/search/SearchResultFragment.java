/*
 * Results page of the search screen, which supplies the fragment_search_result layout and
 * SearchAllResultVM to LoadMoreFragment. SearchAllActivity.search finds this fragment by type
 * inside the navigation host and writes new queries into its view model's searchKey.
 */
package com.velvoria.android.home.ui.search;

import com.velvoria.android.home.vm.SearchAllResultVM;

import app.common.mvvm.coroutines.LoadMoreFragment;
import app.databinding3.LayoutResources;
import app.home.databinding.AbstractSearchAllResultBinding;

public final class SearchResultFragment extends LoadMoreFragment<AbstractSearchAllResultBinding, SearchAllResultVM> {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.fragment_search_result;
    }

    @Override
    public Class<SearchAllResultVM> getViewModelClass() {
        return SearchAllResultVM.class;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }
}
