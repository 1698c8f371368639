/*
 * Closes the account: it requires a model on the view model and sends the cancel-account call
 * through the view model. It then ends the session with a callback that calls onLauncher, and
 * posts the finish_activity event.
 */
package app.mine.res

import app.api.ApiService
import app.net.client.ApiClient
import app.session.SessionManager
import com.velvoria.android.mine.ui.setting.SettingViewModel

/**
 * * @Description: 注销
 */
class CancelAccountCoroutine(private val viewModel: SettingViewModel) {

    suspend fun execute() {
        if (viewModel.model == null) {
            throw NullPointerException()
        }
        val call = ApiClient.getInstance().create(ApiService::class.java).cancelAccount()
        viewModel.executeNoResult(call)
        SessionManager.instance
            .logout(CancelAccountCallback(viewModel))
        viewModel.postViewModelEvent("finish_activity")
    }

    private class CancelAccountCallback(private val viewModel: SettingViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onLauncher()
        }
    }
}
