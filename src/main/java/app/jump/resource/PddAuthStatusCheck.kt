/*
 * Asks the server whether the account still needs authorizing and, if it does, offers a dialog
 * that starts authorization; otherwise it runs the caller's onAuthorized callback. execute builds
 * the pddAuthInfo call and passes it to BaseModel.executeWithCallback, and AuthStatusCallback
 * handles the reply. When the user confirms, jumpToAuth opens the app deep link if an installed
 * app handles the tested scheme, or falls back to the web URL. It then shows a follow-up dialog
 * whose button copies the web link.
 */
package app.jump.resource

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.api.ApiService
import app.base.mvvm.BaseModel
import app.common.mvvm.coroutines.BaseLoginMvvmActivity
import app.core.LayoutRes
import app.dialog.CommonDialogFragment
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.ui.util.ClipboardUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.velvoria.android.ibase.bean.PddAuthStatusBean

/**
 * A null activity means no dialog or navigation happens, and a null onAuthorized means nothing
 * runs when no authorization is needed.
 */
class PddAuthStatusCheck(
    private val activity: Activity?,
    private val onAuthorized: (() -> Unit)?
) {

    suspend fun execute() {
        // A new call object is created on every execute, so each invocation sends its own request.
        val call = ApiClient.getInstance().create(ApiService::class.java).pddAuthInfo()
        BaseModel.executeWithCallback(call, AuthStatusCallback(activity, onAuthorized))
    }

    private class AuthStatusCallback(
        private val activity: Activity?,
        private val onAuthorized: (() -> Unit)?
    ) : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            // A result of any other non-null type throws ClassCastException here, and a null
            // result reaches the else branch below.
            val bean = data as PddAuthStatusBean?
            if (activity == null || (activity as BaseLoginMvvmActivity<*, *>).isFinishing) {
                // The activity must be a BaseLoginMvvmActivity, or the cast above throws;
                // returning while it is finishing avoids showing a dialog on a closing screen.
                return
            }
            // Only a non-null bean with isNeedAuth set shows the dialog; a null bean counts as
            // already authorized.
            if (bean != null && bean.isNeedAuth) {
                CommonDialogFragment().apply {
                    iconVisibility = 0
                    layoutType = 2
                    content = "申请拼多多授权"
                    canceledOnTouchOutside = true

                    okListener = View.OnClickListener { view ->
                        jumpToAuth(activity, bean, view)
                    }
                    okText = "去授权"
                    cancelText = "取消"
                    cancelListener = null
                }.show(activity)
            } else {
                onAuthorized?.invoke()
            }
        }

        override fun onFailure(message: String?) {
            // On failure only a toast is shown and onAuthorized is never called.
            ToastUtil.showToast(message)
        }

        companion object {
            private fun jumpToAuth(
                activity: Activity?,
                bean: PddAuthStatusBean,
                view: View
            ) {
                val appUrl = bean.appUrl
                val h5Url = bean.h5Url
                // Whether any installed app handles the pinduoduo:// scheme
                val installed = activity?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("pinduoduo://")
                    val list = it.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.GET_RESOLVED_FILTER
                    )
                    !list.isEmpty()
                }
                // `installed` is null when activity is null, hence the `== true` test. The deep
                // link wins only if appUrl is non-empty and a handler exists, and h5Url is used
                // otherwise. If both are empty, nothing opens, but the follow-up dialog below
                // still appears.
                if (!TextUtils.isEmpty(appUrl) && installed == true) {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
                    activity?.startActivity(intent)
                } else if (!TextUtils.isEmpty(h5Url) && activity != null) {
                    // The isEmpty check just above rules out null before the `!!`.
                    Navigator.openUrl(activity, h5Url!!)
                }
                // Shown after either branch, and it cannot be dismissed by touching outside.
                CommonDialogFragment().apply {
                    layoutId = LayoutRes.dialog_pdd_auth_callback
                    canceledOnTouchOutside = false
                    cancelText = null
                    // The cancel-button slot has no text and is reused so that it copies the web
                    // link.
                    cancelListener = View.OnClickListener { view ->
                        copyAuthLink(bean, view)
                    }
                }.show(activity)
            }

            private fun copyAuthLink(bean: PddAuthStatusBean, view: View) {
                // Copies h5Url and passes the success message that is shown after copying.
                ClipboardUtil.copyText(bean.h5Url, "复制成功")
            }
        }
    }
}
