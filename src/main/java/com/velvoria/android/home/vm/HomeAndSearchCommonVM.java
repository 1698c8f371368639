/*
 * Abstract list view model base that narrows its event type to LoadMoreDispatcher and its model to
 * AppInitRepository, and gives onGoodsClick an empty default for subclasses to override.
 */
package com.velvoria.android.home.vm;

import android.view.View;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.home.entity.GoodsBean;

import app.common.mvvm.coroutines.AppInitRepository;
import app.common.mvvm.coroutines.LoadMoreDispatcher;

public abstract class HomeAndSearchCommonVM<Event extends LoadMoreDispatcher, Model
        extends AppInitRepository> extends CommonListViewModel<Event, Model> {
    public void onGoodsClick(View view,GoodsBean item) {
    }
}
