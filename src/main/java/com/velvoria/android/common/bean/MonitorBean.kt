package com.velvoria.android.common.bean

/**
 * Counts stay strings as received, so formatted values like fansCount need no parsing; compare
 * them only after conversion. Every field has a default, so a missing field yields an empty string
 * or zero.
 */
data class MonitorBean (
    var avatar: String = "",//监测对象头像
    var awemeCount: String = "",//监测对象视频数
    var bizId: String = "",//业务Id
    var douyinUserId: String = "",//监测对象抖音号
    var fansCount: String = "",//监测对象粉丝数(实时的转化后数据)
    var identityType: Int = 0,//监测对象身份类型
    var likeCount: String = "",//被点赞
    var monitorId: String = "",//监测Id
    var nickname: String = "",//监测对象昵称
    var rowFansCount: String = "",//监控初始时的粉丝数
    var rowLikeCount: String = "",//监控初始时的点赞数
    var suggest: Suggest = Suggest()//监控对象改推荐类型
)
