/*
 * Immutable record of an item's titles, image with optional size, link and two integer flags.
 */
package com.velvoria.android.home.entity

data class Jingang(
    val h: Int?,
    val id: String?,
    val image: String?,
    val isLogin: Int,
    val pddOuath: Int,
    val title: String?,
    val linkUrl: String?,
    val linkType: String?,
    val subTitle: String?,
    val w: Int?
)
