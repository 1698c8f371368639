/*
 * Wraps a StarMenu list, which stays null until something assigns it.
 */
package com.velvoria.android.common.bean

data class StarRankMenuRep(
    var list: MutableList<StarMenu> ?= null
)
