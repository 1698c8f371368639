package com.velvoria.android.common.bean

/**
 * When isEnd is false, send wp back as the paging parameter; list may be null.
 */
data class MonitorListResp (
    var isEnd: Boolean = false,//是否在底部, 没有下一页了
    var list: MutableList<MonitorBean>? = null,
    var wp: String = ""////分页参数Id, 需要设置为分页请求参数
)
