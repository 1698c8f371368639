/*
 * Waits 200 ms, then runs StartSearchClipboardJob on the main dispatcher, so the clipboard is read
 * on the main thread after that pause.
 */
package app.common.mvvm.coroutines

import android.app.Activity
import com.velvoria.android.common.mvvm.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StartSearchJob(private val viewModel: CommonViewModel<*, *>, private val activity: Activity) {

    suspend fun execute() {
        delay(200L)
        withContext(Dispatchers.Main) { StartSearchClipboardJob(viewModel, activity).execute() }
    }
}
