/*
 * Groups nullable Barrage, Brand, Jingang and Banner lists with rmdUser and topTagImg, and any of
 * these fields may be null.
 */
package com.velvoria.android.home.entity

import androidx.annotation.Keep

@Keep
data class HomeDataBean(
    val barrageList: List<Barrage>?,
    val brandList: List<Brand>?,
    val jingangList: List<Jingang>?,
    val bannerList: List<Banner>?,
    val rmdUser: RmdUser?, val topTagImg: String?,
)
