/*
 * Holds coupon tag styling as strings and turns two of those strings into Android color ints.
 */
package com.velvoria.android.entity.common

import android.graphics.Color

data class CouponTagBean(
    val baseColor: String,
    val borderColor: String,
    val highLightTextColor: String,
    val corner: Int,
    val text: String,
    val highLightText: String,
    val textColor: String
) {
    fun returnBgColor(): Int {
        // Color.parseColor throws IllegalArgumentException for unrecognized strings; valid
        // examples are #RRGGBB and #AARRGGBB.
        return Color.parseColor(baseColor)
    }
    fun returnTextColor(): Int {
        return Color.parseColor(textColor)
    }
}
