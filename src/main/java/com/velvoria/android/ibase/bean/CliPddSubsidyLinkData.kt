package com.velvoria.android.ibase.bean

/**
 * description ：拼多多补贴
 */
data class CliPddSubsidyLinkData(
    val h5Url:String? = "",
    val schemaUrl:String? = "",
    val shareText:String? = "",
    val shareUrl:String? = "",
    val isGoDetail:Int,
)
