package com.velvoria.android.home.entity

/**
 * Immutable user record; every field, including the isShow flag, is nullable.
 */
data class RmdUser(
    val avatarUrl: String?,
    val code: String?,
    val isShow: Boolean?,
    val nickName: String?,
    val title: String?
)
