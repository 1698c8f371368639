/*
 * Buyer display data with a nullable avatar string and a nullable name.
 */
package com.velvoria.android.home.entity

data class BuyerInfo(
    val avatar: String?,
    val name: String?
)
