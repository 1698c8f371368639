package com.velvoria.android.detail.bean

import androidx.databinding.ObservableField

/**
 * One selectable image cell of a material (MaterialInfo.imageListReal), made by GoodsDetailVM.
 * customType is -1 when the material has a video, else the material's image count.
 */
class GoodsDetailItemItemBean {
    var niceImg: String? = null
    var customType: Int = 0
    /**
     * Starts unselected. It is observable so that the bound cell updates when it changes.
     */
    val isSelect = ObservableField(false)
}
