package com.velvoria.android.ui.splash

import androidx.lifecycle.viewModelScope
import app.ui.util.MkvUtil
import com.velvoria.android.common.mvvm.CommonViewModel
import h.j.a.main.splash.SplashHost
import h.j.a.main.splash.SplashPrivacyDialogHandler
import kotlinx.coroutines.launch

/**
 * Fetches the init info at start; then goes on to the main screen, or first asks for the privacy
 * agreement when the user has not agreed yet.
 */
class SplashViewModel : CommonViewModel<SplashPrivacyDialogHandler, SplashHost>() {

    override fun createModel() = SplashHost()

    override fun createEvent() = SplashPrivacyDialogHandler()

    override fun initModel() {
        super.initModel()
        // Both ways on run inside the callback, so nothing opens before the init info call invokes
        // it.
        CommonViewModel.`httpGetInitInfo$default`(this, {
            viewModelScope.launch {
                // Read from storage on every start; a missing value means not agreed, so the first
                // start asks.
                if (MkvUtil.getBooleanSync(PRIVACY_AGREED, false)) {
                    startActivity("/app/home/")
                } else {
                    postViewModelEvent("load_privacy_agreement_dialog")
                }
            }
            Unit
        }, 0, null)
    }

    fun agree() {
        viewModelScope.launch {
            // Stored before leaving, so the next start goes straight to the home screen.
            MkvUtil.putBooleanSync(PRIVACY_AGREED, true)
            startActivity("/app/home/")
        }
    }

    companion object {
        const val PRIVACY_AGREED = "privacy_agreed"
    }
}
