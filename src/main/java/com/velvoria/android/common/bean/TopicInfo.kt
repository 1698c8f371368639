/*
 * Describes one ranked topic; only rank and scoreUp are integers, and every other value is kept as
 * a string.
 */
package com.velvoria.android.common.bean

data class TopicInfo(
    var cid: String = "",
    var cover: String = "",
    var playNum: String = "",
    var rank: Int = 0,
    var score: String = "",
    var scoreUp: Int = 0,
    var title: String = "",
    var updated: String = ""
)
