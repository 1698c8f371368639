package com.velvoria.android.common.bean

/**
 * @Description 星球菜单
 *
 */
data class StarMenu(
    var id: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var text: MenuInfo? = null
)
