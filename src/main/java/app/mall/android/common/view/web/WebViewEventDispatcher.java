package app.mall.android.common.view.web;

import app.common.mvvm.coroutines.BaseListPage;

/**
 * Event dispatcher of the web pages: the common page events (loading dialog, start a route).
 */
public class WebViewEventDispatcher extends BaseListPage {
}
