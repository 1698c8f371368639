package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * What the share sheet (ShareDialogViewModel, argument "shareDataBean") offers: the link card, the
 * images, the text to copy and the share targets.
 */
data class ShareDataBean(
    val card: ShareCard?,
    val shareImages: List<String>?,
    val shareContent: String?,
    val shareItems: List<ShareItem>?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; the share items travel with writeList, each with its
     * class name, so they are read back with ShareItem's class loader.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ShareCard::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readArrayList(ShareItem::class.java.classLoader) as ArrayList<ShareItem>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the constructor: card, then images, then content, then items.
        parcel.writeParcelable(card, flags)
        // A null list travels as null and comes back as null from createStringArrayList; an empty
        // list stays empty.
        parcel.writeStringList(shareImages)
        parcel.writeString(shareContent)
        // writeList writes each item with writeValue, tagging its type, so that readArrayList in
        // the constructor can rebuild it.
        parcel.writeList(shareItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareDataBean> {
        override fun createFromParcel(parcel: Parcel): ShareDataBean {
            return ShareDataBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
