/*
 * Fetches init info through AppInitRepository and, when executeNoResult returns a non-null value,
 * keeps it in SessionManager and persists it under "init_info".
 */
package app.common.mvvm.coroutines

import app.session.SessionManager
import app.ui.util.MkvUtil
import com.velvoria.android.common.mvvm.CommonViewModel

class HttpGetInitInfoJob(private val viewModel: CommonViewModel<*, *>, private val onComplete: (() -> Unit)?) {

    suspend fun execute() {
        viewModel.model<AppInitRepository>().fetchInitInfo().run {
            viewModel.executeNoResult(this)?.also {
                SessionManager.initInfo = it
                MkvUtil.saveAsync("init_info", it)
            }
        }

        // Runs even when the fetch yielded null.
        onComplete?.invoke()
    }
}
