/*
 * View model for the settings screen. Its two static click handlers each launch a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. QuitLoginCoroutine and
 * CancelAccountCoroutine each receive this view model, and onLauncher then routes to "/app/home/".
 * It builds MineResourceIds as its model and BaseListPage as its event object.
 */
package com.velvoria.android.mine.ui.setting;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.common.mvvm.coroutines.BaseListPage;
import app.core.BindingAdapters;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.mine.res.MineResourceIds;
import app.mine.res.QuitLoginCoroutine;
import app.mine.res.CancelAccountCoroutine;

public final class SettingViewModel extends CommonViewModel<BaseListPage, MineResourceIds> {
    /**
     * Static, with the view model as the first argument so a click binding can call it; the
     * clicked View is not read.
     */
    public static final void onQuitLoginClick(SettingViewModel viewModel, View view) {
        // CoroutineStart.DEFAULT schedules the body at once on the scope's default dispatcher, and
        // the lambda's continuation is handed on to execute.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QuitLoginCoroutine(viewModel).execute(continuation));
    }

    /**
     * Same launch pattern as quitting login, but it runs CancelAccountCoroutine with this view
     * model.
     */
    public static final void onCancelAccountClick(SettingViewModel viewModel, View view) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CancelAccountCoroutine(viewModel).execute(continuation));
    }

    @Override
    public MineResourceIds createModel() {
        return new MineResourceIds();
    }

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }

    /**
     * Opens the page of an agreement row (an http link opens in the in-app web page).
     */
    public final void openWebPage(String url) {
        navigate(url);
    }

    /**
     * Runs once the session is cleared: back to the main screen, which shows its first tab.
     */
    public final void onLauncher() {
        startActivity("/app/home/");
    }
}
