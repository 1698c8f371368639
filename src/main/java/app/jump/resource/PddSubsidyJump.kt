/*
 * Fetches a subsidy item link for one resource through pddSubsidyItemLink. A supplied onResult
 * receives the bean, possibly null; without one, the callback navigates to the link itself.
 * Failures show the server message as a toast.
 */
package app.jump.resource

import android.app.Activity
import app.api.ApiService
import app.base.mvvm.BaseModel
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.velvoria.android.common.bean.ResourceTransBean

class PddSubsidyJump(
    private val resourceId: String,
    private val onResult: ((ResourceTransBean?) -> Unit)?,
    private val activity: Activity
) {

    suspend fun execute() {
        val call = ApiClient.getInstance().create(ApiService::class.java)
            .pddSubsidyItemLink(resourceId)
        // The result goes to Callback, which either navigates or reports to onResult, never both.
        BaseModel.executeWithCallback(call, Callback(onResult, activity))
    }

    private class Callback(
        private val onResult: ((ResourceTransBean?) -> Unit)?,
        private val activity: Activity
    ) : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            val bean = data as ResourceTransBean?
            if (onResult == null) {
                // A null bean or linkUrl becomes an empty string, and h5Url is passed as the
                // second URL.
                val url: String = bean?.linkUrl ?: ""
                Navigator.openUrl(activity, url, bean?.h5Url)
            }
            onResult?.invoke(bean)
        }

        override fun onFailure(message: String?) {
            // Unlike the success path, onResult is not called on failure.
            ToastUtil.showToast(message)
        }
    }
}
