/*
 * View model for phone login. It inherits the agreement dialog check from LoginCommonVM and
 * exposes bindable fields for the phone number, verification code, loading and enabled flags, code
 * button text and colour, and clear-icon visibility. Teardown of the countdown timer is the only
 * behaviour defined here.
 */
package com.velvoria.android.login.ui.loginphone;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velvoria.android.login.ui.loginHome.LoginCommonVM;

import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.ui.util.DrawableUtils;
import app.client.core.login.ColorRes;
import app.login.home.LoginHomeCheckboxHandler;
import app.login.phone.LoginPhoneState;

public final class LoginPhoneVM extends LoginCommonVM<LoginHomeCheckboxHandler, LoginPhoneState> {


    @Override
    public LoginPhoneState createModel() {
        return new LoginPhoneState();
    }

    @Override
    public LoginHomeCheckboxHandler createEvent() {
        return new LoginHomeCheckboxHandler();
    }

    /**
     * Assigned outside this class; onDestroyX cancels it so no tick fires after teardown.
     */
    public CountDownTimer countDownTimer;

    public ObservableField<Boolean> isAgreed = new ObservableField<>(false);
    public ObservableField<String> phoneNumber = new ObservableField<>("");
    public ObservableField<Boolean> isLoginEnabled = new ObservableField<>(false);
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    public ObservableField<Integer> codeButtonColor = new ObservableField<>(DrawableUtils.getColor(ColorRes.color_BEBEBE));
    /**
     * Starts as View.GONE, so the clear icon stays hidden until this field is changed.
     */
    public ObservableField<Integer> clearIconVisibility = new ObservableField<>(View.GONE);

    @Override
    public void onDestroyX() {
        super.onDestroyX();
        // Null when no countdown was ever started, in which case cancel is skipped; the reference
        // is cleared either way.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
