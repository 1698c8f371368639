package com.velvoria.android.common.bean

/**
 * @Description 星球监控详情
 *
 */
data class StarMonitorDetail(
    var fansDownCount: String = "",
    var fansUpCount: String = "",
    var likeDownCount: String = "",
    var likeUpCount: String = "",
    var newAweme: Int = 0,
    var newLive: Int = 0,
    var commentUpCount: String = "",
    var suggestFansUpCount: String = "",
    var suggestFansDownCount: String = "",
    var suggestLikeUpCount: String = "",
    var suggestLikeDownCount: String = "",
    val suggestCommentUpCount: String = "",
)
