/*
 * Wraps a page of HotInfo entries; list stays null until set.
 */
package com.velvoria.android.common.bean

data class MaterialHotRes(
    var isEnd: Boolean = false,
    var isMonitor: Int = 0,
    var list: List<HotInfo>? = null,
    var updateTime: String = "",
    var wp: String = ""
)
