/*
 * Supplies the web screen's view model with its model and UI event dispatcher. Each factory method
 * returns a new object on every call.
 */
package com.velvoria.android.common.view.web;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.mall.android.common.view.web.WebViewEventDispatcher;
import app.mall.android.common.view.web.WebViewModel;

public final class WebViewViewModel extends CommonViewModel<WebViewEventDispatcher, WebViewModel> {
    @Override
    public WebViewModel createModel() {
        return new WebViewModel();
    }

    @Override
    public WebViewEventDispatcher createEvent() {
        return new WebViewEventDispatcher();
    }
}
