/*
 * Holds one ranked entry; every property defaults to empty or zero, so it can be built with no
 * arguments.
 */
package com.velvoria.android.common.bean

data class StarRankBean(
    var avatar: String = "",
    var douyin_user_id: Int = 0,
    var fans_incr: String = "",
    var followerCount: String = "",
    var identityType: Int = 0,
    var nickname: String = "",
    var onbillbaord_times: String = "",
    var rank: Int = 0,
    var link: String = "",
    var totalFavorited: String = ""
)
