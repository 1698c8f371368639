/*
 * Shows a short, centered toast from the application context, using a custom layout whose text
 * view holds the message.
 */
package app.ui.util

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.core.AppApplication
import app.core.LayoutRes
import app.core.ViewIds

object ToastUtil {
    @JvmStatic fun showToast(content: String?) {
        // Null or empty content shows nothing.
        if (!TextUtils.isEmpty(content)) {
            val toast =  Toast.makeText(AppApplication.instance!!,content,Toast.LENGTH_SHORT)
            try {
                // If inflating or finding the custom view fails, the toast keeps its default view
                // with the same text.
                val toastView =  LayoutInflater.from(AppApplication.instance!!).inflate(LayoutRes.base_toast_layout,null)
                val textView = toastView.findViewById<View>(ViewIds.tv_toast_message)as TextView
                textView.text = content
                toast.view = toastView
            }catch (e:Exception){
            }
            toast.setGravity(Gravity.CENTER,0,0)
            toast.show()
        }
    }
}
