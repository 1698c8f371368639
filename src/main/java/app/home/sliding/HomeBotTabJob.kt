package app.home.sliding

import app.net.client.ApiClient
import app.home.search.api.HomeApi
import app.home.search.tab.HistoryTabHandler
import com.velvoria.android.home.entity.HomeBotTabBean
import com.velvoria.android.home.ui.home.HomeViewModel

/**
 * 获取首页 Tab 列表 (Bot Tab)
 *
 * 功能说明：
 *   调用接口获取 Tab 列表，并与当前数据进行对比，
 *   根据是否有变化触发相应的 UI 刷新或初始化。
 *
 * 逻辑流程：
 *   1. 类型检查：确保 model 是 HistoryTabHandler 类型
 *   2. 调用 API：getCategoryList() 获取 Tab 列表
 *   3. 解析结果：executeForResult() 解析为 HomeBotTabBean
 *   4. 数据对比：
 *      - 若 Tab 数量、标题和 ID 都相同 → 只刷新 Tab 项
 *      - 否则 → 重新初始化 ViewPager
 */
suspend fun HomeViewModel.getHomeBotTabBean() {
    // ------------------------------------------------------------
    // 第 1 步：类型检查和网络请求
    // ------------------------------------------------------------
    model as HistoryTabHandler
    // The response is handled only when executeForResult returns a non-null bean; a null result
    // leaves the cached tabs and the UI untouched.
    executeForResult<HomeBotTabBean>(
        ApiClient.getInstance().create(HomeApi::class.java)
            .getCategoryList()
    )?.apply {  // 使用 ?.apply 避免 null 值
        // 没有 Tab 列表时不处理
        val list = this.list ?: return@apply

        // 获取当前 ViewModel 中缓存的 Tab 列表
        val tabPs = tabs

        // ------------------------------------------------------------
        // 第 2 步：数据对比（判断 Tab 是否有变化）
        // ------------------------------------------------------------
        // 检查条件：
        //   1. tabPs.size == list.size: Tab 的数量是否相同
        //   2. tabPs 每一项的 title 和 id 是否都相同
        // contains(false): 只要有任何一项不匹配，就认为有变化
        val kValue = when {
            // Tabs count as unchanged only when sizes match and every position has the same title
            // and id, so a reorder also counts as a change.
            tabPs.size == list.size -> {
                // 遍历每个 Tab 项进行对比
                tabPs.mapIndexed { index, item ->
                    // 检查当前 Tab 的标题和 ID 是否与新数据相同
                    item.title == list[index].title && item.id == list[index].id
                }.contains(false).not()  // 如果包含 false，说明有变化，取反为 false
            }
            // 否则（数量不同），直接认为有变化
            else -> false
        }

        // ------------------------------------------------------------
        // 第 3 步：根据变化情况触发不同的 UI 更新
        // ------------------------------------------------------------
        if (kValue) {
            // 情况 1：Tab 没有变化（数量和内容都相同）
            // 只刷新 Tab 项
            postViewModelEvent("refreshTabItem")
        } else {
            // 情况 2：Tab 有变化（数量或内容不同）
            // 替换 Tab 列表并重新初始化 ViewPager
            tabPs.clear()           // 清空旧的 Tab 列表
            // tabs is cleared and refilled in place rather than replaced, so anything holding a
            // reference to it sees the new list.
            tabPs.addAll(list)      // 添加新的 Tab 列表
            // This event is posted after tabs has been refilled, so whatever handles it reads the
            // new list.
            postViewModelEvent("initViewPager")  // 重新初始化 ViewPager
        }
    }
}
