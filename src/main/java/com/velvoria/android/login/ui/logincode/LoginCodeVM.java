/*
 * View model for the code screen holding two bindable fields: the entered text, starting empty,
 * and an enabled flag, starting false. Its factories return a BaseListPage event object and a
 * LoginHomeState model.
 */
package com.velvoria.android.login.ui.logincode;

import androidx.databinding.ObservableField;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.login.state.LoginHomeState;

public final class LoginCodeVM extends CommonViewModel<BaseListPage, LoginHomeState> {

    public ObservableField<String> codeText = new ObservableField<>("");
    public ObservableField<Boolean> codeEnabled = new ObservableField<>(false);

    @Override
    public LoginHomeState createModel() {
        return new LoginHomeState();
    }

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }

}
