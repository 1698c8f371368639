/*
 * Mutable data holder for one ranked entry; fields default to zero or empty.
 */
package com.velvoria.android.common.bean

data class HotInfo(
    var awemeCount: Int = 0,
    var duration: String = "",
    var rank: Int = 0,
    var score: String = "",
    var scoreUp: Int = 0,
    var title: String = "",
    var wordId: String = ""
)
