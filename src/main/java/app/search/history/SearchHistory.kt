/*
 * Keeps the search keywords under the "search_history" key, newest last. Each save reads the
 * stored array, moves a repeated keyword to the end or appends a new one, trims to 50 entries and
 * writes the array back.
 */
package app.search.history

import app.ui.util.MkvUtil

/*
 * 搜索历史
 * 功能：保存搜索记录
 * 特点：限制保存数量，自动去重
 */

/**
 * 保存搜索关键词到历史记录
 * @param searchText 搜索的关键词
 */
fun saveSearch(searchText: String) {

    // 从本地存储中获取已有的搜索历史
    val existingArray = MkvUtil.getObject("search_history", Array<String>::class.java)

    val list: MutableList<String> = if (existingArray == null) {
        mutableListOf() // 没有历史记录，创建新列表
    } else {
        existingArray.toMutableList() // 使用已有的历史记录
    }


    if (list.contains(searchText)) {
        list.remove(searchText) // 如果已存在，先移除旧的
    }
    list.add(searchText) // 添加到末尾（最新）

    val maxSize = 50

    // One removal is enough because each call adds at most one entry. For example, 50 stored
    // entries plus a new keyword make 51, so index 0 is dropped.
    if (list.size > maxSize) {
        list.removeAt(0) // 移除最旧的记录
    }

    // 保存更新后的列表到本地存储
    val searchList = list.toTypedArray()
    MkvUtil.putObject("search_history", searchList)
}
