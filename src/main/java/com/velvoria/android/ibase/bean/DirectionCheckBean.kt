/*
 * Result of a check: usability, popup text, redirect link, remaining days.
 */
package com.velvoria.android.ibase.bean

data class DirectionCheckBean(
    val canUse:Boolean,
    val popupText:String?,
    val redirectUrl:String?,
    val remainDays:Int,
)
