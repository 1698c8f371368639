package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of ApiService.resolveSearch: the goods that the copied text names, if any, and whether to
 * show it in the search popup. Passed to CommonSearchDialogVM in the arguments as "resolve_bean".
 */
data class ResolveBean(
    val ispop: Boolean = false,
    val item: ResolveItemBean? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the flag as one byte, then the item, which may be
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(ResolveItemBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (ispop) 1 else 0)
        parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResolveBean> {
        override fun createFromParcel(parcel: Parcel): ResolveBean {
            return ResolveBean(parcel)
        }

        override fun newArray(size: Int): Array<ResolveBean?> {
            return arrayOfNulls(size)
        }
    }
}
