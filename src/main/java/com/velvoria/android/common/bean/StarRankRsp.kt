/*
 * Groups StarRankBean entries with two date strings and an isEnd flag; the list defaults to null.
 */
package com.velvoria.android.common.bean

data class StarRankRsp(
    var createdDate: String = "",
    var date: String = "",
    var isEnd: Boolean = false,
    var wp: String = "",
    var list: MutableList<StarRankBean> ?= null
)
