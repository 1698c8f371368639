/*
 * View model for the home screen that holds the observable home data, the tab list and the
 * selected tab index, and tells the list adapter how to render each tab. resetKey clears lastKey
 * and launches two coroutines in the view-model scope, one loading the home data and one loading
 * the bottom tab bean. initModel calls resetKey after the superclass setup, so both loads start
 * when the model is initialised.
 */
package com.velvoria.android.home.ui.home;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.home.sliding.HomeBotTabJobKt;
import app.home.sliding.HomeDataJobKt;

import androidx.lifecycle.ViewModelKt;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.home.entity.HomeDataBean;
import com.velvoria.android.home.entity.HomeTab;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.home.search.tab.HistoryTabHandler;
import app.home.sliding.HomeStateHandler;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.core.BindingAdapters;
import app.databinding3.LayoutResources;

import java.util.Iterator;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class HomeViewModel extends CommonListViewModel<HomeStateHandler, HistoryTabHandler> {

    public final ObservableField<Integer> tabIndex = new ObservableField<>(Integer.valueOf(0));

    public ObservableField<HomeDataBean> homeData;

    public ObservableArrayList<HomeTab> tabs;

    public OnItemBind<HomeTab> tabBinding;

    @Override
    public HistoryTabHandler createModel() {
        return new HistoryTabHandler();
    }

    @Override
    public HomeStateHandler createEvent() {
        return new HomeStateHandler();
    }

    /**
     * Every flag is cleared before the one at index is set, so exactly one tab ends up selected.
     * For example, with three tabs, selectTab(1) leaves them false, true, false. An index outside
     * 0 to size-1 throws from get after all flags are already false.
     */
    public final void selectTab(int index) {
        Iterator<HomeTab> iterator = this.tabs.iterator();

        while(iterator.hasNext()) {
            iterator.next().isSelect().set(Boolean.valueOf(false));
        }

        this.tabs.get(index).isSelect().set(Boolean.valueOf(true));
    }
    // 子节点viewHolder 渲染至 tabRecycleView
    public static final void bindTabItem(HomeViewModel viewModel, ItemBinding itemBinding, int index, HomeTab item) {
        itemBinding.clearExtras();
        int layoutId = LayoutResources.home_tab_item_layout;
        itemBinding.variableId(8);
        itemBinding.layoutRes(layoutId);
        itemBinding.bindExtra(14, viewModel);
        itemBinding.bindExtra(12, Integer.valueOf(index));
    }

    public HomeViewModel() {
        this.homeData = new ObservableField<>();
        this.tabs = new ObservableArrayList<>();
        // The lambda captures this model, so every tab row is bound to the same instance.
        this.tabBinding = (itemBinding, position, item) -> bindTabItem(this, itemBinding, position, item);
    }

    @Override
    public void resetKey() {
        this.lastKey = null;
        // Both jobs use the default start and the scope's own context, so neither waits for the
        // other, and viewModelScope cancels them when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeDataJobKt.getHomeData(this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeBotTabJobKt.getHomeBotTabBean(this, continuation));
    }

    @Override
    public void initModel() {
        super.initModel();
        this.resetKey();
    }
}
