/*
 * Brand entry with a nullable id and two nullable image strings.
 */
package com.velvoria.android.home.entity

data class Brand(
    val id: Int?,
    val image: String?,
    val itemImage: String?
)
