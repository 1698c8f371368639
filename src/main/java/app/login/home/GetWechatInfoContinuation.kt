/*
 * Handles a WeChat login code by calling loginByCode. When a result comes back, it stores uid and
 * sign as the session and announces the login. It then sends new users to phone binding and users
 * flagged isC to the link screen. Finally it asks the screen to finish.
 */
package app.login.home

import android.os.Bundle
import app.login.api.LoginApi
import app.net.client.ApiClient
import app.session.SessionManager
import app.ui.util.MkvUtil
import app.ui.util.Navigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvoria.android.ibase.bean.InitInfoBean
import com.velvoria.android.login.ui.loginHome.LoginHomeVM

suspend fun LoginHomeVM.getWechatInfo(wechatCode: String) {
    executeNoResult(ApiClient.getInstance().create(LoginApi::class.java).loginByCode(wechatCode))?.apply {
        // Credentials are saved only when both uid and sign are non-empty; the navigation and
        // finish steps below run either way.
        if (!(userInfo?.uid.isNullOrEmpty() || sign.isNullOrEmpty())) {
            val initInfo = SessionManager.initInfo ?: MkvUtil.getParcelable("init_info", InitInfoBean::class.java)
            initInfo?.userInfo = userInfo
            val uid = userInfo?.uid ?: ""
            val token = sign ?: ""
            MkvUtil.putString("login_userId", uid)
            MkvUtil.putString("login_token", token)
            SessionManager.userId = uid
            SessionManager.token = token
            LiveEventBus.get("login_success", Boolean::class.java).post(true)
        }
        // isNew must be exactly true; a null value is treated as an existing user.
        if (isNew == true) {
            val extra = Bundle().apply {
                putString("bundle_openId", appOpenId)
            }
            Navigator.navigate("/login/bindNumber", extra)
        } else {
            userInfo?.run {
                if (isC) {
                    Navigator.navigate("/login/kouLink")
                }
            }
        }
        postViewModelEvent("finish_activity")
    }
}
