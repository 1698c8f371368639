/*
 * Copies text to the system clipboard under a fixed label and, if a message is given, shows a
 * toast afterwards.
 */
package app.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.core.AppApplication

object ClipboardUtil {
    //复制到剪切板
    fun copyText(text: String?, toastMsg:String?=null) {
        try {
            val myClipboard =
                AppApplication.instance!!.applicationContext.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
            val myClip = ClipData.newPlainText(
                "sampleapp_clip_tag",
                text
            )
            val myTip = myClip?.getDescription()
            myClipboard.setPrimaryClip(myClip!!)
            // The toast appears only for a non-empty message and only after the clip was set.
            if (toastMsg!=null&&toastMsg.isNotEmpty()){
                ToastUtil.showToast(toastMsg)
            }
        } catch (excp: Throwable) {
            // Any failure, including a missing application instance, is swallowed: nothing is
            // copied, no toast shows and the caller is not told.
            excp.message
        }
    }

}
