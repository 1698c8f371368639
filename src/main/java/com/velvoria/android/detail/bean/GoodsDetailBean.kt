package com.velvoria.android.detail.bean

/**
 * Response of GoodsDetailApi.getGoodsDetail: the goods item. The default lets Gson build it through
 * the no-argument constructor, so a missing "item" is an empty Item, not null.
 */
data class GoodsDetailBean(val item: Item = Item())
