package com.velvoria.android.common.bean

/**
 * Share part of ResourceTransBean: the text to copy, the link for the PDD app and the web link.
 */
data class ShareInfo(
    val copyText: String?,
    val appUrl: String?,
    val url: String?
)
