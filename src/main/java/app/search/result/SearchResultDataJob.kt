/*
 * Builds the goods-search parameters from the view model's keyword, paging marker and sort tab,
 * and sends them to the search endpoint. The resulting call goes to the shared list loader, which
 * fills goodsList.
 */
package app.search.result

import app.net.client.ApiClient
import com.velvoria.android.common.mvvm.executeLoadingList
import app.home.search.api.SearchApi
import app.home.search.tab.ResultTabHandler
import com.velvoria.android.home.entity.GoodsBean
import com.velvoria.android.home.vm.SearchAllResultVM

/**
 * 获取全局搜索结果
 * 请求带分页标记和排序方式
 * @param onlyRefresh 传给列表加载的刷新标记
 */
suspend fun SearchAllResultVM.httpGetData(onlyRefresh: Boolean) {
    // A missing paging marker is sent as an empty string, and a missing sort tab is sent as 0.
    val map = hashMapOf<String, Any>(
        "search" to searchKey,  // 搜索关键词
        "wp" to (lastKey ?: ""),              // 分页标记
        "sortType" to (tabState?.get() ?: 0) // 排序方式
    )

    // 确保 model 类型正确 + 执行网络请求并处理加载状态
    model as ResultTabHandler

    val listJob = ApiClient.getInstance().create(SearchApi::class.java)
        .searchGoods(map)
   executeLoadingList<GoodsBean>(listJob, refresh = onlyRefresh, items = goodsList)
}
