/*
 * Loads the init info, keeps it in the session and the cache, then opens the login page; a null
 * result stops before navigating.
 */
package app.mine.ui

import app.jump.resource.NavigationRouter
import app.session.SessionManager
import app.ui.util.MkvUtil
import com.velvoria.android.mine.ui.index.MineVM

internal suspend fun MineVM.loginClickContinuation() {
    val call = (model as MineModel).getInitInfo()
    val bean = executeNoResult(call) ?: return
    SessionManager.initInfo = bean
    MkvUtil.saveAsync("init_info", bean)
    NavigationRouter.router.openLoginPage()
}
