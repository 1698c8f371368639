package app.home.sliding

import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.home.search.api.HomeApi
import app.home.search.tab.HistoryTabHandler
import com.velvoria.android.home.entity.HomeDataBean
import com.velvoria.android.home.ui.home.HomeViewModel

/**
 * 获取首页数据
 *
 * 功能说明：
 *   从服务器获取首页数据，然后更新到 ViewModel 中。
 *
 * 逻辑流程：
 *   1. 类型检查：确保 model 是 HistoryTabHandler 类型
 *   2. 创建回调：处理网络请求的成功/失败
 *   3. 发送请求：调用 getHomeData() 接口
 *   4. 处理成功：隐藏错误视图，更新 homeData
 *   5. 处理失败：isReady 为 false 时显示错误视图
 */
suspend fun HomeViewModel.getHomeData() {
    // ------------------------------------------------------------
    // 第 1 步：类型检查
    // ------------------------------------------------------------
    model as HistoryTabHandler

    // ------------------------------------------------------------
    // 第 2 步：创建成功/失败回调（ResultCallback）
    // ------------------------------------------------------------
    val callback = object : ResultCallback<HomeDataBean> {
        // 网络请求失败时调用
        override fun onFailure(err: String?) {
            // Loading is dismissed on both the error and success paths so a failed request never
            // leaves the indicator showing.
            dismissLoading(false)

            // 尚未就绪时显示错误视图
            if (!isReady) {
                // The error view appears only while isReady is false; once ready, a failed refresh
                // keeps the existing content on screen.
                postViewModelEvent("showErrorView")  // 显示错误页面
            }
        }

        // 网络请求成功时调用
        override fun onSuccess(obj: HomeDataBean) {
            // This callback hides the error view; the data itself is set only from the value
            // returned below.
            dismissLoading(false)
            // 隐藏错误视图
            postViewModelEvent("hideErrorView")
        }
    }

    // ------------------------------------------------------------
    // 第 3 步：获取返回结果，更新首页数据
    // ------------------------------------------------------------
    this.executeForResult<HomeDataBean>(
        // API 请求
        ApiClient.getInstance().create(HomeApi::class.java)
            .getHomeData(),
        // 回调
        callback = callback
    )?.apply {  // 使用 ?.apply 处理 null 值
        // 将返回的数据设置到 homeData，值变化时通知绑定更新
        homeData.set(this)

        // ------------------------------------------------------------
        // 第 4 步：收到数据后再次调用 dismissLoading
        // ------------------------------------------------------------
        dismissLoading(false)
    }
}
