/*
 * Concrete login-home view model: it reuses the agreement check from LoginCommonVM and supplies
 * only a new LoginHomeStateAction model and a LoginHomeCheckboxHandler event through its two
 * factories.
 */
package com.velvoria.android.login.ui.loginHome;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.login.home.LoginHomeCheckboxHandler;
import app.login.home.LoginHomeStateAction;

public final class LoginHomeVM extends LoginCommonVM<LoginHomeCheckboxHandler, LoginHomeStateAction> {

    @Override
    public LoginHomeStateAction createModel() {
        return new LoginHomeStateAction();
    }

    @Override
    public LoginHomeCheckboxHandler createEvent() {
        return new LoginHomeCheckboxHandler();
    }

}
