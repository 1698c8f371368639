package com.velvoria.android.common.bean

//官方账号列表响应
data class OfficialResp (
    var list: MutableList<Official>? = null
)
