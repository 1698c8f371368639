/*
 * View model for the video screen; it supplies a new BaseListPage as its event object and a new
 * AppInitRepository as its model.
 */
package com.velvoria.android.common.view.videoplayer;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.common.mvvm.coroutines.AppInitRepository;
import app.common.mvvm.coroutines.BaseListPage;

/**
 * 视频播放
 */
public final class VideoPlayerVM extends  CommonViewModel<BaseListPage, AppInitRepository> {

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }

    @Override
    public AppInitRepository createModel() {
        return new AppInitRepository();
    }


}
