package com.velvoria.android.login.ui.loginHome;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.login.home.LoginHomeCheckboxHandler;
import app.login.home.LoginHomeStateAction;

/**
 * Login home view model; the agreement check comes from LoginCommonVM.
 */
public final class LoginHomeVM extends LoginCommonVM {

    @Override
    public BaseModel createModel() {
        return new LoginHomeStateAction();
    }

    @Override
    public UiEventDispatcher createEvent() {
        return new LoginHomeCheckboxHandler();
    }

}
