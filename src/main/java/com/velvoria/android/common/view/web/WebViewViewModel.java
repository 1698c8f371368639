package com.velvoria.android.common.view.web;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.mall.android.common.view.web.WebViewEventDispatcher;
import app.mall.android.common.view.web.WebViewModel;

public final class WebViewViewModel extends CommonViewModel {
    @Override
    public BaseModel createModel() {
        return new WebViewModel();
    }

    @Override
    public UiEventDispatcher createEvent() {
        return new WebViewEventDispatcher();
    }
}
