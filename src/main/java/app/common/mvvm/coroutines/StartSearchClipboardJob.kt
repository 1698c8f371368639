/*
 * Reads the first item of the system clipboard and, if it is new non-blank text, records it under
 * "search_key" and starts HttpResolveSearchJob in the view model's scope on the main thread. That
 * launch is not awaited, so execute returns before the lookup finishes.
 */
package app.common.mvvm.coroutines

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.AppApplication
import app.ui.util.MkvUtil
import com.velvoria.android.common.mvvm.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartSearchClipboardJob(private val viewmodel: CommonViewModel<*, *>, private val activity: Activity) {

    suspend fun execute() {
        // Stays empty when there is no clip, the tag matches, or reading throws, and an empty
        // keyword skips the search.
        var keyword = ""
        try {
            val clipboardManager = AppApplication.instance!!.applicationContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.primaryClip?.also {
                // 应用自己写入的剪贴板内容不触发搜索
                if (it.description?.label?.toString() == "sampleapp_clip_tag") {
                    keyword = ""
                } else if (it.getItemAt(0) != null) {
                    keyword = it.getItemAt(0).text?.toString() ?: ""
                }
            }
        } catch (e: Throwable) {
        }
        // Comparing with the stored "search_key" stops the same copied text from triggering twice;
        // copying "abc" again after it was handled does nothing.
        if (keyword.isNotBlank() && MkvUtil.getString("search_key", "") != keyword) {
            MkvUtil.putString("search_key", keyword)
            viewmodel.viewModelScope.launch(Dispatchers.Main) {
                HttpResolveSearchJob(viewmodel, keyword, activity).execute()
            }
        }
    }
}
