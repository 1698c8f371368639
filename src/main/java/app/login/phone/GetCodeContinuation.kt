/*
 * Requests a code for the entered phone and, when the call returns a result, restarts the
 * 60-second resend countdown.
 */
package app.login.phone

import app.login.api.LoginApi
import app.net.client.ApiClient
import com.velvoria.android.login.ui.loginphone.LoginPhoneVM

internal suspend fun LoginPhoneVM.getCodeContinuation() {
    val phone = phoneNumber.get()
    val openId = arguments?.getString("bundle_openId", "")
    val call = ApiClient.getInstance().create(LoginApi::class.java).getCaptcha(phone, openId)
    val res = executeNoResult(call)
    res ?: return
    // Cancelling first stops an earlier timer from running alongside the new one.
    countDownTimer?.cancel()
    countDownTimer = LoginCountdownTimer(this, 60 * 1000L).start()
}
