/*
 * Carries the answer to whether a new monitor may be added, with its message.
 */
package com.velvoria.android.common.bean

data class MonitorCheckResp (
    var canAdd: Int = 0,//是否可以添加？
    var message: String = ""//监测不可以添加的提示语
)
