/*
 * A category's id, hot flag and name, plus an observable selection flag for data binding.
 */
package com.velvoria.android.common.bean

import androidx.databinding.ObservableBoolean

/**
 * @Description 星球分类
 *
 */
data class StarCategory(
    var id: Int = 0,
    var isHot: Int = 0,  //星标热门
    var name: String = "",
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copy
     * starts unselected.
     */
    var isSelect = ObservableBoolean(false)
}
