/*
 * Holds a nullable status flag and two nullable text fields and moves them through Android
 * Parcels. The Parcel constructor reads exactly what writeToParcel writes, in the same order.
 * CREATOR is the entry point the framework calls.
 */
package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PddSubsidyPre(
    val pddSubsidyPreStatus: Boolean?,
    val pddSubsidyPreTimeText: String?,
    val pddSubsidyPreMoney: String?

) : Parcelable {
    /**
     * The flag is read with readValue and cast with as?, so a null written value stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pddSubsidyPreStatus)
        parcel.writeString(pddSubsidyPreTimeText)
        parcel.writeString(pddSubsidyPreMoney)
    }

    companion object CREATOR : Parcelable.Creator<PddSubsidyPre> {
        override fun createFromParcel(parcel: Parcel): PddSubsidyPre {
            return PddSubsidyPre(parcel)
        }

        override fun newArray(size: Int): Array<PddSubsidyPre?> {
            return arrayOfNulls(size)
        }
    }
}
