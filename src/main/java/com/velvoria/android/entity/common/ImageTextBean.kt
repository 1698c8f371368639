/*
 * Pairs a title with a mutable list of IconDetail entries.
 */
package com.velvoria.android.entity.common

data class ImageTextBean(
    val title: String,
    val list: MutableList<IconDetail>
)
