/*
 * Logs the user out in the same order as account closing, using the logOut call instead: check the
 * model, run the call, end the session with an onLauncher callback, then post finish_activity.
 */
package app.mine.res

import app.api.ApiService
import app.net.client.ApiClient
import app.session.SessionManager
import com.velvoria.android.mine.ui.setting.SettingViewModel

class QuitLoginCoroutine(private val viewModel: SettingViewModel) {

    suspend fun execute() {
        if (viewModel.model == null) throw NullPointerException()
        val call = ApiClient.getInstance().create(ApiService::class.java).logOut()
        viewModel.executeNoResult(call)
        SessionManager.instance
            .logout(QuitLoginCallback(viewModel))
        viewModel.postViewModelEvent("finish_activity")
    }

    private class QuitLoginCallback(
        private val viewModel: SettingViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onLauncher()
        }
    }
}
