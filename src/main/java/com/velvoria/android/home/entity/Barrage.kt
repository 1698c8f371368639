package com.velvoria.android.home.entity

//弹幕
data class Barrage(
    val avatar: String?,
    val text: String?
)
