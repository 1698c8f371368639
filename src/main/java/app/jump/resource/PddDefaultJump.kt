/*
 * Requests a share link for one resource through the itemShare endpoint and delivers the result.
 * If the caller gave onResult, it receives the bean, possibly null. Otherwise the callback opens
 * the link itself. Failures are ignored without any message.
 */
package app.jump.resource

import android.app.Activity
import app.api.ApiService
import app.base.mvvm.BaseModel
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.ui.util.Navigator
import com.velvoria.android.common.bean.ResourceTransBean

class PddDefaultJump(
    private val resourceId: String,
    private val onResult: ((ResourceTransBean?) -> Unit)?,
    private val activity: Activity
) {

    suspend fun execute() {
        val call = ApiClient.getInstance().create(ApiService::class.java)
            .itemShare(resourceId)
        // onResult and activity are handed to the callback, which decides between navigating and
        // reporting.
        BaseModel.executeWithCallback(call, Callback(onResult, activity))
    }

    private class Callback(
        private val onResult: ((ResourceTransBean?) -> Unit)?,
        private val activity: Activity
    ) : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            val bean = data as ResourceTransBean?
            if (onResult == null) {
                // A null bean or linkUrl becomes an empty string, and h5Url is passed alongside.
                val url: String = bean?.linkUrl ?: ""
                Navigator.openUrl(activity, url, bean?.h5Url)
            }
            onResult?.invoke(bean)
        }

        override fun onFailure(message: String?) {
        }
    }
}
