/*
 * Holds the profile screen's state as observable fields for data binding. On every resume it
 * checks the session: when logged in, it starts two independent coroutines that fetch user info
 * and profit data through MineApi and publish them into mineInfo, mineShouYi and mineStatus;
 * otherwise it sets status 0. The init configuration drives the isInRv flag and the withdraw link.
 */
package com.velvoria.android.mine.ui.index

import android.view.View
import androidx.lifecycle.viewModelScope
import com.velvoria.android.common.mvvm.CommonViewModel
import com.velvoria.android.ibase.bean.InitInfoBean
import com.velvoria.android.mine.entity.MineInfoBean
import com.velvoria.android.mine.entity.MineShouYi
import app.base.mvvm.BaseModel
import app.base.mvvm.UiEventDispatcher
import app.common.mvvm.coroutines.BaseListPage
import app.net.client.ApiClient
import app.mine.api.MineApi
import app.mine.ui.MineModel
import app.session.SessionManager
import app.ui.util.ClipboardUtil
import app.ui.util.MkvUtil
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch

class MineVM : CommonViewModel<BaseListPage, MineModel>() {
    @JvmField var mineStatus = ObservableField(-1) //-1 初始 0 未登录 已登录时按 isC 取 1 或 2
    @JvmField var mineInfo = ObservableField<MineInfoBean>()
    @JvmField var mineShouYi = ObservableField<MineShouYi>()
    @JvmField var isInRv = ObservableField(false)

    fun copyCode(view: View) {
        val code = mineInfo.get()?.userInfo?.code ?: ""
        ClipboardUtil.copyText(code, "复制成功")
    }

    override fun onResumeX() {
        super.onResumeX()
        //判断登录
        if (SessionManager.instance.isLoggedIn()) {
            //登录了，加载数据
            httpGetMineData()
            httpGetMineShouYi()
        } else {
            mineStatus.set(0)
        }

        //根据初始化信息的 inRV 设置 isInRv
        val initInfo = SessionManager.initInfo ?: MkvUtil.getParcelable(
            "init_info",
            InitInfoBean::class.java
        )
        isInRv.set(initInfo?.inRV == 1)
    }

    override fun initModel() {
        super.initModel()
    }

    override fun createModel() = MineModel()
    override fun createEvent() = BaseListPage()

    fun httpGetMineData() = viewModelScope.launch {
        // 模型必须已创建
        model as MineModel
        // A null result ends the coroutine early, so mineInfo and mineStatus keep whatever they
        // held before.
        val bean = executeForResult(ApiClient.getInstance().create(MineApi::class.java).getUserInfo()) ?: return@launch
        mineInfo.set(bean)
        val userInfo = bean.userInfo
        // A null userInfo or isC true gives 1; only a present userInfo with isC false gives 2.
        if (userInfo != null && !userInfo.isC) {
            mineStatus.set(2)
        } else {
            mineStatus.set(1)
        }
    }

    fun httpGetMineShouYi() = viewModelScope.launch {
        // 模型必须已创建
        model as MineModel
        val shouYi = executeForResult(ApiClient.getInstance().create(MineApi::class.java).getProfitIndex()) ?: return@launch
        mineShouYi.set(shouYi)
    }


    fun openWithDraw() {
        var url = ""
        // Same lookup order as onResumeX; the URL stays empty when the config, serviceConfig or
        // withDraw is missing.
        val initInfo = SessionManager.initInfo ?: MkvUtil.getParcelable(
            "init_info",
            InitInfoBean::class.java
        )
        initInfo?.serviceConfig?.withDraw?.let {
            url = it
        }
        navigate(url)
    }

}
