/*
 * Banner item data, where every field is nullable except the Ints isLogin and pddOauth.
 */
package com.velvoria.android.home.entity

data class Banner(
    val h: Int?,
    val id: String?,
    val image: String?,
    val isLogin: Int,
    val linkType: String?,
    val linkUrl: String?,
    val pddOauth: Int,
    val subTitle: String?,
    val title: String?,
    val w: Int?
)
