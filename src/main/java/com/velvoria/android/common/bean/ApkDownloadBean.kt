package com.velvoria.android.common.bean

/**
 *. 描述： {
"canClose":false, //是否可以关闭，true=可以，false=不可以
"latestVersion":1, //最新版本号
"upgrade":{} //升级信息
}
 */
data class ApkDownloadBean(val canClose: Boolean,val latestVersion:Int,val upgrade: Upgrade)
