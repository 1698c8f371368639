/*
 * Pairs two integer suggestion values, both zero unless set.
 */
package com.velvoria.android.common.bean

data class Suggest(
    var suggestFollowerCount: Int = 0,
    var suggestTotalFavorited: Int = 0
)
