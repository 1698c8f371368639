/*
 * Hosts the home screen, which is a view pager of per-tab list fragments under a top tab strip and
 * a collapsing app bar, all driven by one shared view model. HomeStateHandler fills tabFragments
 * and pagerAdapter on its initViewPager event. TabPageChangeListener keeps currentPage in step
 * with swipes. Bus subscriptions made in initStatusBar scroll every tab back to the top on a
 * go-to-top request, or reset and refresh the data when the user logs in or out. onVisibleInit
 * re-applies the view model's tab index to the pager, the strip and that tab's list.
 */
package app.home.sliding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.mvvm.coroutines.BaseRefreshMvvmFragment;
import app.client.main.common.widget.pager.TabPagerAdapter;
import app.core.BindingAdapters;
import app.databinding3.LayoutResources;
import app.databinding3.ViewIds;
import app.home.databinding.AbstractHomeBinding;
import app.home.databinding.AbstractHomeBotTabBinding;

import kotlinx.coroutines.CoroutineScope;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.velvoria.android.common.widget.OnRecyclerViewScrollStateChange;
import com.velvoria.android.home.ui.home.HomeViewModel;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/home/homeFragment")
public final class HomeFragment extends BaseRefreshMvvmFragment<AbstractHomeBinding, HomeViewModel> implements OnRecyclerViewScrollStateChange {
    /**
     * Index of the page the pager last settled on. TabPageChangeListener writes it and the
     * refreshTabItem event reads it. It stays 0 until a page is selected.
     */
    public int currentPage;
    /**
     * Null until initViewPager runs. Code that asks it for fragments checks for null first.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Cleared and refilled on every initViewPager, one entry per view-model tab in tab order, so
     * list positions match pager positions.
     */
    public ArrayList<HomeTabFragment> tabFragments = new ArrayList<>();

    /**
     * Returns a new two-element array holding the view's on-screen x at index 0 and y at index 1,
     * in pixels.
     */
    public static final int[] getLocationOnScreen(HomeFragment fragment, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Handles the homeGoToTop bus event. Every tab whose view exists jumps its list to item 0
     * without animation, and tabs without a binding are skipped. The app bar then re-expands, and
     * finally a coroutine in the view model's scope runs simulateSliding. That coroutine is
     * cancelled if the view model is cleared.
     */
    public static final void onGoToTop(HomeFragment this$0, Integer it) {
        Iterator<HomeTabFragment> iterator = this$0.tabFragments.iterator();
        while (true) {
            RecyclerView recyclerView = null;
            if (!iterator.hasNext()) {
                break;
            }
            AbstractHomeBotTabBinding binding = iterator.next().binding;
            if (binding != null) {
                recyclerView = binding.listView;
            }
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        AbstractHomeBinding binding2 = this$0.binding;
        AppBarLayout appBarLayout = binding2 == null ? null : binding2.appBar;
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
        HomeViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            if (viewModelScope != null) {
                BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SimulateSlidingJobKt.simulateSliding(this$0, continuation));
            }
        }
    }

    /**
     * Calls resetKey on the home view model, then refresh on every tab fragment, which resets each
     * tab view model's key in turn.
     */
    public static final void onQuitLogin(HomeFragment this$0, Boolean it) {
        HomeViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            viewModel.resetKey();
        }
        Iterator<HomeTabFragment> iterator = this$0.tabFragments.iterator();
        while (iterator.hasNext()) {
            iterator.next().refresh();
        }
    }

    /**
     * Performs exactly the same steps as a logout: reset the home key, then refresh every tab.
     */
    public static final void onLoginSuccess(HomeFragment this$0, Boolean it) {
        HomeViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            viewModel.resetKey();
        }
        Iterator<HomeTabFragment> iterator = this$0.tabFragments.iterator();
        while (iterator.hasNext()) {
            iterator.next().refresh();
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Each subscription below is bound to this fragment's lifecycle through observe(this,
        // ...), so the handlers stop with it.
        Observable<Integer> observe = LiveEventBus.get("homeGoToTop", Integer.TYPE);
        if (observe != null) {
            observe.observe(this, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object value) {
                    HomeFragment.onGoToTop(HomeFragment.this, (Integer) value);
                }
            });
        }
        Observable<Boolean> observe2 = LiveEventBus.get("quit_lgoin", Boolean.TYPE);
        if (observe2 != null) {
            observe2.observe(this, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object value) {
                    HomeFragment.onQuitLogin(HomeFragment.this, (Boolean) value);
                }
            });
        }
        // This early return skips only the login subscription, because the two above are already
        // registered.
        Observable<Boolean> observe3 = LiveEventBus.get("login_success", Boolean.TYPE);
        if (observe3 == null) {
            return;
        }
        observe3.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object value) {
                HomeFragment.onLoginSuccess(HomeFragment.this, (Boolean) value);
            }
        });
    }

    @Override
    public void onVisibleInit() {
        // The tab index falls back to 0 when the view model, its tabIndex field or the stored
        // value is missing.
        int tab;
        RecyclerView recyclerView;
        ViewPager viewPager = null;
        HomeViewModel viewModel = this.viewModel;
        ObservableField tabIndex;
        Integer index;
        if (viewModel == null || (tabIndex = viewModel.tabIndex) == null || (index = (Integer) tabIndex.get()) == null) {
            tab = 0;
        } else {
            tab = index;
        }
        AbstractHomeBinding binding = (AbstractHomeBinding) this.binding;
        if (binding != null) {
            viewPager = binding.viewPager;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        AbstractHomeBinding binding2 = (AbstractHomeBinding) this.binding;
        // The strip is scrolled to the same index as the pager, which relies on strip items lining
        // up with pages.
        if (!(binding2 == null || (recyclerView = binding2.topRecycler) == null)) {
            recyclerView.smoothScrollToPosition(tab);
        }
        // Guards the lookup against indexes past the built tabs. For example, with three tab
        // fragments an index of 3 is skipped. The fragment is fetched from the adapter by position
        // and by the pager's view id rather than taken from tabFragments.
        if (this.tabFragments.size() > tab && this.pagerAdapter != null) {
            Fragment findFragment = this.pagerAdapter.findFragment(tab, String.valueOf(ViewIds.home_view_pager));
            AbstractHomeBotTabBinding binding3 = findFragment instanceof HomeTabFragment ? ((HomeTabFragment) findFragment).binding : null;
            if (!(binding3 == null || (recyclerView = binding3.listView) == null)) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void setScrollState(int mode) {
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.fragment_home;
    }

    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }
}
