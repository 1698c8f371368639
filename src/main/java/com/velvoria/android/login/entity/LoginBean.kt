/*
 * Holds the result of a login call (open id, new-user and success flags, a sign string and the
 * user's UserInfo) and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.velvoria.android.login.entity

import android.os.Parcel
import android.os.Parcelable
import com.velvoria.android.ibase.bean.UserInfo

data class LoginBean(
    val appOpenId: String? = null,
    val isNew: Boolean? = false,
    val success: Boolean? = false,
    val sign: String? = null,
    val userInfo: UserInfo? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readParcelable(UserInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appOpenId)
        // writeValue keeps a null Boolean distinct from false, which readValue with a safe cast
        // restores on read.
        parcel.writeValue(isNew)
        parcel.writeValue(success)
        parcel.writeString(sign)
        parcel.writeParcelable(userInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
