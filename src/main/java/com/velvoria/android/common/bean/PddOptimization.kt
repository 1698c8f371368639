/*
 * Carries a nullable status flag and two nullable text fields through Android Parcels.
 * writeToParcel and the Parcel constructor must match field for field and in the same order.
 * CREATOR is what the framework calls to rebuild single instances and arrays.
 */
package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PddOptimization(
    val pddOptimizationStatus: Boolean?,
    val pddOptimizationTimeText: String?,
    val pddOptimizationMoney: String?

) : Parcelable {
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
        // writeValue is used instead of a primitive write, so a null status is kept and comes back
        // as null.
        parcel.writeValue(pddOptimizationStatus)
        parcel.writeString(pddOptimizationTimeText)
        parcel.writeString(pddOptimizationMoney)
    }

    companion object CREATOR : Parcelable.Creator<PddOptimization> {
        override fun createFromParcel(parcel: Parcel): PddOptimization {
            return PddOptimization(parcel)
        }

        override fun newArray(size: Int): Array<PddOptimization?> {
            return arrayOfNulls(size)
        }
    }
}
