/*
 * Resolves an ad resource into a transfer link through adTransLink. A supplied onResult receives
 * the bean, possibly null; otherwise the callback opens the link in the activity. Failures are
 * ignored without notifying the user or the caller.
 */
package app.jump.resource

import android.app.Activity
import app.api.ApiService
import app.base.mvvm.BaseModel
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.ui.util.Navigator
import com.velvoria.android.common.bean.ResourceTransBean

class ResourceJump(
    private val resourceId: String,
    private val onResult: ((ResourceTransBean?) -> Unit)?,
    private val activity: Activity
) {

    suspend fun execute() {
        val call = ApiClient.getInstance().create(ApiService::class.java)
            .adTransLink(resourceId)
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

        /**
         * Failure is ignored, so onResult never fires and the caller gets no signal.
         */
        override fun onFailure(message: String?) {
        }
    }
}
