package com.velvoria.android.detail.bean

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

/**
 * One material of a goods (Item.materialInfo): text to copy, images and an optional video with its
 * cover. GoodsDetailVM fills imageListReal (one selectable cell per image) and selectCount after
 * loading; those are not part of the JSON.
 */
class MaterialInfo(
    val content: String? = null,
    val imageList: List<String> = emptyList(),
    val video: String? = null,
    val videoCoverImage: String? = null
) {
    /** How many images are selected for download. */
    @Transient
    val selectCount = ObservableField(0)

    @Transient
    private val items = ObservableArrayList<GoodsDetailItemItemBean>()

    /** The image cells; setting them also refills the list that returnItem() gives the binding. */
    @Transient
    var imageListReal: ArrayList<GoodsDetailItemItemBean>? = null
        set(value) {
            field = value
            // The list object is kept and refilled, not replaced, so the grid bound to
            // returnItem() sees the change.
            items.clear()
            // Setting null leaves the grid empty.
            if (value != null) {
                items.addAll(value)
            }
        }

    /** The image cells as an observable list for the image grid. */
    fun returnItem(): ObservableList<GoodsDetailItemItemBean> = items

    /**
     * An empty video string counts as no video.
     */
    fun isHaveVideo(): Boolean = !video.isNullOrEmpty()

    fun isHaveImage(): Boolean = imageList.isNotEmpty()

    /** The divider between "save video" and "save images", shown when there are both. */
    fun isHaveLine(): Boolean = isHaveVideo() && isHaveImage()

    /**
     * Width of the image grid in design pixels (ScreenAdapter): two 212px columns for four images,
     * three columns otherwise.
     */
    fun returnWidth(): Int = if (!isHaveVideo() && imageList.size == 4) 2 * 212 + 8 else 3 * 212 + 2 * 8

    /**
     * For example, selectCountText(3) gives "已选3张".
     */
    fun selectCountText(count: Int): String = "已选${count}张"
}
