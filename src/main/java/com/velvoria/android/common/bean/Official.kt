package com.velvoria.android.common.bean

//官方账号对象
data class Official(
    var avatar: String = "",//头像地址
    var desc: String = "",//简介
    var followerCount: String = "",//抖音粉丝数
    var id: String = "",//id
    var link: String = "",//链接
    var nickname: String = "",//昵称
    var totalFavorited: String = "",//获赞数
    var uniqueId: String = ""//抖音号
)
