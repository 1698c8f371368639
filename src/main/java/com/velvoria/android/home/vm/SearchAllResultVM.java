/*
 * Drives a search results list. initModel reads the search key from the arguments and calls
 * resetKey, which, like onReload, launches SearchResultDataJobKt.httpGetData in the view model
 * scope; onTabClick also ends in resetKey. For each GoodsBean row, the item binding map picks one
 * of three layouts from the user's init info and the goods' two status flags. When the session has
 * no init info, the map keeps its own copy in storedInitInfo. onGoodsClick uses the same two flags
 * to choose between two navigation paths.
 */
package com.velvoria.android.home.vm;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.search.result.SearchResultDataJobKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.entity.PddOptimization;
import com.velvoria.android.home.entity.PddSubsidyPre;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.common.mvvm.coroutines.LoadMoreDispatcher;
import com.app.android.home.HomeDrawables;
import app.core.BindingAdapters;
import app.session.SessionManager;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.ui.util.InitInfoFetcher;
import app.ui.util.Navigator;
import app.jump.resource.NavigationRouter;
import app.home.search.tab.ResultTabHandler;
import app.databinding3.LayoutResources;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SearchAllResultVM extends HomeAndSearchCommonVM<LoadMoreDispatcher, ResultTabHandler> {
    /**
     * Starts at 0, the value tab 1 sets; onTabClick only ever writes 0, 2, 6, 9 or 10 here.
     */
    public ObservableField<Integer> tabState = new ObservableField<>(0);
    /**
     * initModel replaces this with the search_key argument, or with the empty string when the
     * arguments or the key are missing, so it is never null after that call.
     */
    public String searchKey = "";
    public ObservableArrayList<GoodsBean> goodsList = new ObservableArrayList<>();
    /**
     * Used only when SessionManager.initInfo is null, and stays null until a storage read yields a
     * value.
     */
    private InitInfoBean storedInitInfo;

    public SearchAllResultVM() {
        emptyIcon.set(HomeDrawables.search_empty_img);
        getEmptyMessage().set("没有商品");
        items.insertList(goodsList);
        itemBinding.map(GoodsBean.class, (itemBinding,position,goods) -> {
            itemBinding.clearExtras();
            // The session copy is checked first on every bind, so once it is set the stored copy
            // is no longer read.
            InitInfoBean initInfo = SessionManager.initInfo;
            if(initInfo == null) {
                initInfo = storedInitInfo;
            }
            // Reached when both copies are null, including again after an earlier read that left
            // the holder empty.
            if(initInfo == null) {
                // the stored copy is loaded by a coroutine into this holder
                Ref.ObjectRef infoRef = new Ref.ObjectRef();
                // The read is waited for before the holder is used, and the copy is kept so later
                // binds do not read it again.
                try {
                    BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(infoRef, "init_info", InitInfoBean.class, null));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, then carries on with whatever the holder
                    // contains. A null result leaves storedInitInfo null, so the next bind tries
                    // the read again.
                    Thread.currentThread().interrupt();
                }

                initInfo = (InitInfoBean)infoRef.element;
                storedInitInfo = initInfo;
            }

            // The flag is set only when init info and its user info exist and isC() is false; for
            // example, identity 5 with isCustomer 12 gives isC() false because 12 is not below 11.
            boolean isVip = false;
            UserInfo userInfo;
            if(initInfo != null && (userInfo = initInfo.getUserInfo()) != null && !userInfo.isC()) {
                isVip = true;
            }

            int layout;
            // areEqual against true treats a null status as false. Flagged users get
            // home_tab_fragment_item_layoutb when either status is true and
            // search_result_item_layoutb otherwise; every other user gets
            // search_result_item_layoutc.
            if(isVip) {
                PddOptimization pddOptimization = goods.getPddOptimization();
                if((pddOptimization) == null || (!Intrinsics.areEqual(pddOptimization.getPddOptimizationStatus(), true))) {
                    PddSubsidyPre pddSubsidyPre = goods.getPddSubsidyPre();
                    if((pddSubsidyPre) == null || (!Intrinsics.areEqual(pddSubsidyPre.getPddSubsidyPreStatus(), true))) {
                        layout = LayoutResources.search_result_item_layoutb;
                    } else {
                        layout = LayoutResources.home_tab_fragment_item_layoutb;
                    }
                } else {
                    layout = LayoutResources.home_tab_fragment_item_layoutb;
                }
            } else {
                layout = LayoutResources.search_result_item_layoutc;
            }

            itemBinding.variableId(8);
            itemBinding.layoutRes(layout);
            itemBinding.bindExtra(14, this);
            itemBinding.bindExtra(7, false);
        });
    }

    @Override
    public ResultTabHandler createModel() {
        return new ResultTabHandler();
    }

    @Override
    public LoadMoreDispatcher createEvent() {
        return new LoadMoreDispatcher();
    }

    @Override
    public void onReload() {
        // Passes false to httpGetData and, unlike resetKey, leaves lastKey untouched.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SearchResultDataJobKt.httpGetData(this, false, continuation));
    }

    @Override
    public void resetKey() {
        // Clears lastKey before launching httpGetData with true; initModel and every onTabClick
        // call end here.
        lastKey = null;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SearchResultDataJobKt.httpGetData(this, true, continuation));
    }

    @Override
    public void initModel() {
        super.initModel();
        // searchKey is set before resetKey starts the load that receives this view model.
        Bundle arguments = this.arguments;
        searchKey = (arguments != null?arguments.getString("search_key"):null);
        if(searchKey == null) {
            searchKey = "";
        }
        resetKey();
    }

    @Override
    public void onGoodsClick(View view, GoodsBean item) {
        // The tap opens /goods/goodsDetail, with a goodsSign that may be null, only when neither
        // the subsidy nor the optimization status is true; if either is true, it goes through the
        // router instead.
        PddSubsidyPre pddSubsidyPre = item.getPddSubsidyPre();
        if((pddSubsidyPre) == null || (!Intrinsics.areEqual(pddSubsidyPre.getPddSubsidyPreStatus(), true))) {
            PddOptimization pddOptimization = item.getPddOptimization();
            if((pddOptimization) == null || (!Intrinsics.areEqual(pddOptimization.getPddOptimizationStatus(), true))) {
                Navigator.NavigatorCompanion navigator = Navigator.navigator;
                navigator.open("/goods/goodsDetail", androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("goodsSign", item.getGoodsSign())}));
                return;
            }
        }

        NavigationRouter.RouteNavigator routeNavigator = NavigationRouter.router;
        Activity activity = BindingAdapters.getActivity(view);
        // On the router path, a null goodsSign becomes the empty string before navigate is called
        // with the view's activity.
        String goodsSign  = item.getGoodsSign();
        if((goodsSign) == null) {
            goodsSign = "";
        }

        NavigationRouter.RouteNavigator.navigate(routeNavigator, activity, 0, 1, 2, goodsSign, null, null, null, 226);
    }

    public final void onTabClick(View view, int tab) {
        // Tabs 1, 2 and 3 set 0, 2 and 6. Tab 4 toggles: it gives 10 unless the state is already
        // 10, when it gives 9, so repeated taps from the start go 0, 10, 9, 10. Any other tab
        // leaves the state alone but still reloads through resetKey.
        if(tab != 1) {
            if(tab != 2) {
                if(tab != 3) {
                    if(tab == 4) {
                        Integer current = tabState.get();
                        if((current) != null && (current.intValue() == 10)) {
                            tabState.set(9);
                        } else {
                            tabState.set(10);
                        }
                    }
                } else {
                    tabState.set(6);
                }
            } else {
                tabState.set(2);
            }
        } else {
            tabState.set(0);
        }

        resetKey();
    }
}
