/*
 * Reacts to named fragment events for the home screen after the base load-more dispatcher has
 * handled them. "initViewPager" rebuilds one tab fragment per view-model tab, installs a new pager
 * adapter, selects tab 0 and attaches the page listener. "refreshTabItem" refreshes only the tab
 * fragment at the current page. The two error-view events end the pull-to-refresh. Every handled
 * event casts the fragment to HomeFragment, so only that fragment may send them, and unknown types
 * return after the base handling.
 */
package app.home.sliding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.mvvm.coroutines.LoadMoreDispatcher;
import app.client.main.common.widget.pager.TabPagerAdapter;
import app.base.mvvm.BaseMvvmFragment;
import app.databinding3.ViewIds;
import app.home.databinding.AbstractHomeBinding;

import com.velvoria.android.home.entity.HomeTab;
import com.velvoria.android.home.ui.home.HomeViewModel;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class HomeStateHandler extends LoadMoreDispatcher {
    @Override
    public void dispatchFragmentEvent(BaseMvvmFragment<?, ?> commonMvvmFragment, String type) {
        // The base dispatcher runs first for every event type, including those handled below.
        super.dispatchFragmentEvent(commonMvvmFragment, type);
        switch (type) {
            case "showErrorView":
                break;
            case "initViewPager": {
                HomeFragment homeFragment = (HomeFragment) commonMvvmFragment;
                ArrayList<HomeTabFragment> tabFragments = homeFragment.tabFragments;
                if (tabFragments != null) {
                    // Clearing first means a repeated initViewPager replaces the tabs instead of
                    // appending duplicates.
                    tabFragments.clear();
                }
                HomeViewModel viewModel = homeFragment.viewModel;
                ArrayList<HomeTab> tabs = viewModel == null ? null : viewModel.tabs;
                // When the view model or its tab list is missing, the loop runs over an empty list
                // and the adapter gets no pages.
                for (HomeTab tab : tabs == null ? new ObservableArrayList<HomeTab>() : tabs) {
                    ArrayList<HomeTabFragment> tabFragments2 = homeFragment.tabFragments;
                    if (tabFragments2 != null) {
                        int id = tab.getId();
                        String tabType = tab.getType();
                        // A null tab type becomes an empty string, so every tab fragment's
                        // arguments carry a "type" string.
                        if (tabType == null) {
                            tabType = "";
                        }
                        HomeTabFragment fragment = new HomeTabFragment();
                        Bundle args = new Bundle();
                        args.putInt("id", id);
                        args.putString("type", tabType);
                        fragment.setArguments(args);
                        tabFragments2.add(fragment);
                    }
                }
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                // The child fragment manager nests the tab fragments inside the home fragment's
                // lifecycle. The adapter shares the same list object that was just filled.
                homeFragment.pagerAdapter = new TabPagerAdapter(childFragmentManager, homeFragment.tabFragments, null, 4);
                AbstractHomeBinding abstractHomeBinding = homeFragment.binding;
                ViewPager viewPager = abstractHomeBinding != null ? abstractHomeBinding.viewPager : null;
                if (viewPager != null) {
                    viewPager.setAdapter(homeFragment.pagerAdapter);
                }
                HomeViewModel viewModel2 = homeFragment.viewModel;
                if (viewModel2 != null) {
                    // Selection is reset to the first tab in two places: through selectTab and in
                    // tabIndex, which onVisibleInit reads. Then the view model posts the
                    // pager-position event.
                    viewModel2.selectTab(0);
                    viewModel2.tabIndex.set(0);
                    viewModel2.postViewModelEvent("select_pager_item_pos");
                }
                AbstractHomeBinding abstractHomeBinding2 = homeFragment.binding;
                if (abstractHomeBinding2 == null) {
                    return;
                }
                ViewPager viewPager2 = abstractHomeBinding2.viewPager;
                if (viewPager2 != null) {
                    // The listener is added after the adapter is set. From then on each settled
                    // page updates the strip, the view-model selection and currentPage.
                    viewPager2.addOnPageChangeListener(new TabPageChangeListener(homeFragment));
                    return;
                }
                return;
            }
            case "refreshTabItem": {
                HomeFragment homeFragment = (HomeFragment) commonMvvmFragment;
                ArrayList<HomeTabFragment> tabFragments3 = homeFragment.tabFragments;
                int size = tabFragments3.size();
                int currentPage = homeFragment.currentPage;
                // Stops when currentPage has no built tab. For example, with 2 tabs and
                // currentPage 2 nothing is refreshed.
                if (size <= currentPage) {
                    return;
                }
                TabPagerAdapter tabPagerAdapter = homeFragment.pagerAdapter;
                if (tabPagerAdapter != null) {
                    Fragment findFragment = tabPagerAdapter.findFragment(currentPage, String.valueOf(ViewIds.home_view_pager));
                    // If the adapter returns nothing or a different fragment type at that
                    // position, no refresh happens.
                    HomeTabFragment tabFragment = findFragment instanceof HomeTabFragment ? (HomeTabFragment) findFragment : null;
                    if (tabFragment != null) {
                        tabFragment.refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            case "hideErrorView":
                break;
            default:
                return;
        }
        // The error view events only require the caller to be the home fragment.
        HomeFragment homeFragment = (HomeFragment) commonMvvmFragment;
        // The home data has loaded or failed: the pull-to-refresh ends.
        homeFragment.finishRefresh(true);
    }
}
