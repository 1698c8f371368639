/*
 * Binds the entered phone and code, and saves the login and posts login_success only when the
 * response has a uid and sign. It may then route onward, and it finishes the screen whenever the
 * call returns a result.
 */
package app.login.phone

import android.text.TextUtils
import app.login.api.LoginApi
import app.net.client.ApiClient
import app.session.SessionManager
import app.ui.util.MkvUtil
import app.ui.util.Navigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvoria.android.ibase.bean.InitInfoBean
import com.velvoria.android.login.ui.loginphone.LoginPhoneVM

internal suspend fun LoginPhoneVM.phoneLoginContinuation() {
    val phone = phoneNumber.get()
    val code = verifyCode.get()
    val bundleOpenId = arguments?.getString("bundle_openId", "")
    val call = ApiClient.getInstance().create(LoginApi::class.java).bindPhone(phone, code, bundleOpenId)
    // A null result ends here, so nothing is saved and the screen stays open.
    val bean = executeNoResult(call) ?: return
    val user = bean.userInfo
    if (null != user && !TextUtils.isEmpty(user.uid) && !TextUtils.isEmpty(bean.sign)) {
        // Use the in-memory init info, or the cached copy when it is not loaded yet
        val info = SessionManager.instance.getInitInfo() ?: MkvUtil.getParcelable("init_info", InitInfoBean::class.java)
        info?.userInfo = user
        SessionManager.instance.saveLogin(user.uid!!, bean.sign!!)
        LiveEventBus.get("login_success", Boolean::class.java).post(true)
    }
    // This is checked apart from the uid and sign test, so this route can open even when no login
    // was saved.
    if (null != user && user.isC) {
        Navigator.navigate("/login/kouLink")
    }
    postViewModelEvent("finish_activity")
}
