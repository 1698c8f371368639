/*
 * Counts down the resend-captcha button in the view model. Each one-second tick shows the seconds
 * left in grey, and on finish it restores the label and colors the button by the phone number's
 * length.
 */
package app.login.phone;

import android.os.CountDownTimer;

import com.velvoria.android.login.ui.loginphone.LoginPhoneVM;

import app.ui.util.DrawableUtils;
import app.client.android.login.ColorRes;

public final class LoginCountdownTimer extends CountDownTimer {
    public final LoginPhoneVM viewModel;

    public LoginCountdownTimer(LoginPhoneVM loginPhoneVM, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.viewModel = loginPhoneVM;
    }

    @Override
    public void onFinish() {
        this.viewModel.codeButtonText.set("获取验证码");
        String value = this.viewModel.phoneNumber.get();
        // The button turns red only when phoneNumber holds exactly 11 characters. A null or
        // other-length value gets grey.
        this.viewModel.codeButtonColor.set(Integer.valueOf(DrawableUtils.getColor((value == null || value.length() != 11) ? ColorRes.color_BEBEBE : ColorRes.color_D31F1F)));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as "59s 重新发送".
        this.viewModel.codeButtonText.set((millisUntilFinished / 1000) + "s 重新发送");
        this.viewModel.codeButtonColor.set(Integer.valueOf(DrawableUtils.getColor(ColorRes.color_969696)));
    }
}
