/*
 * Immutable data holder for an about screen, with a URL, a close flag and version fields.
 */
package com.velvoria.android.entity.common

data class AboutBean(
    val canClose: Boolean,
    val url: String,
    val version: Int,
    val versionInfo: String,
    val versionName: String
)
