package com.velvoria.android.common.bean

/**
 *@Description 资源内容转换
 */
data class ResourceTransBean(
    val appId: String?,
    val h5Url: String?,
    val id: Int?,
    val linkType: String?,
    val linkUrl: String?,
    val shareImage: String?,
    val shareText: String?,
    val shareUrl: String?,
    val shareInfo: ShareInfo?
)
