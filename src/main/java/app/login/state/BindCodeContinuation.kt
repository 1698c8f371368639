/*
 * Submits the entered code for binding. Only an explicit success attaches the returned user to the
 * init info, posts bind_code_success and closes the screen; any other result shows a failure
 * toast.
 */
package app.login.state

import app.login.api.LoginApi
import app.net.client.ApiClient
import app.session.SessionManager
import app.ui.util.MkvUtil
import app.ui.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvoria.android.ibase.bean.InitInfoBean
import com.velvoria.android.login.ui.logincode.LoginCodeVM

internal suspend fun LoginCodeVM.bindCodeContinuation() {
    // A null field is sent as an empty code.
    val code = codeText.get() ?: ""
    val call = ApiClient.getInstance().create(LoginApi::class.java).bindUserCode(code)
    val bean = executeNoResult(call) ?: return
    // A null success counts as failure and falls through to the toast.
    if (bean.success == true) {
        // Use the in-memory init info, or the cached copy when it is not loaded yet
        val info = SessionManager.instance.getInitInfo() ?: MkvUtil.getParcelable("init_info", InitInfoBean::class.java)
        info?.userInfo = bean.userInfo
        LiveEventBus.get("bind_code_success", Boolean::class.java).post(true)
        postViewModelEvent("finish_activity")
    } else {
        ToastUtil.showToast("口令绑定失败")
    }
}
