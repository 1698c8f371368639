package com.velvoria.android.ui

import app.common.mvvm.coroutines.BaseListPage
import com.velvoria.android.common.mvvm.CommonViewModel
import h.j.a.main.MainTabPage

/**
 * View model of the main screen; its tabs hold their own view models.
 */
class MainViewModel : CommonViewModel<BaseListPage, MainTabPage>() {

    /**
     * The type arguments are event first, then model, so createModel returns MainTabPage.
     */
    override fun createModel() = MainTabPage()

    override fun createEvent() = BaseListPage()
}
