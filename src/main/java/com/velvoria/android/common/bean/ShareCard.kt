/*
 * Carries a share sheet's link card between components through a Parcel. All four fields are
 * nullable strings, written and read in one fixed order.
 */
package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Link card of a share sheet (ShareDataBean.card): image, title, description and link.
 */
data class ShareCard(
    val img: String?,
    val title: String?,
    val desc: String?,
    val url: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them: img, title, desc, url. Changing
     * one order without the other would swap fields silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareCard> {
        override fun createFromParcel(parcel: Parcel): ShareCard {
            return ShareCard(parcel)
        }

        override fun newArray(size: Int): Array<ShareCard?> {
            return arrayOfNulls(size)
        }
    }
}
