/*
 * Keeps the home screen in step when the pager settles on a page. It smooth-scrolls the top tab
 * strip to the same index and tells the view model which tab is selected. It also stores the index
 * in the fragment's currentPage, which refreshTabItem later reads.
 */
package app.home.sliding;

import androidx.recyclerview.widget.RecyclerView;

import app.client.main.common.widget.pager.BaseTabPageChangeListener;
import app.home.databinding.AbstractHomeBinding;

import com.velvoria.android.home.ui.home.HomeViewModel;

public final class TabPageChangeListener extends BaseTabPageChangeListener {
    public final HomeFragment homeFragment;

    public TabPageChangeListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onPageSelected(int pos) {
        RecyclerView recyclerView;
        AbstractHomeBinding binding = this.homeFragment.binding;
        if (!(binding == null || (recyclerView = binding.topRecycler) == null)) {
            recyclerView.smoothScrollToPosition(pos);
        }
        HomeViewModel viewModel = this.homeFragment.viewModel;
        if (viewModel != null) {
            viewModel.selectTab(pos);
        }
        // Written even when the binding or the view model is missing, so currentPage always
        // follows the pager.
        this.homeFragment.currentPage = pos;
    }
}
