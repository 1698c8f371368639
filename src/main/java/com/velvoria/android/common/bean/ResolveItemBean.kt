/*
 * Describes one goods item, including two nested Parcelable beans, and turns its raw string fields
 * into display labels and visibility checks. Each isShow method tests the field that a matching
 * return method formats, and the return methods build their labels by plain string concatenation.
 * writeToParcel and the Parcel constructor must list all thirteen fields in the same order.
 */
package com.velvoria.android.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ResolveItemBean(
    val rate: String?,
    val earnAmount: String?,
    val couponPrice: String?,
    val goodsDiscountPrice: String?,
    val isNeedPddAuth: Int? = 0,
    val goodsSign: String?,
    val linkParams: String?,
    val goodsThumbnailUrl: String?,
    val goodsName: String?,
    val perquisite: String?,
    val goodsPrice: String?,
    val pddSubsidyPre: PddSubsidyPre?,
    val pddOptimization: PddOptimization?,

) : Parcelable {
    /**
     * The default of 0 for isNeedPddAuth does not apply here: the value read from the Parcel is
     * passed explicitly, so a null written value stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PddSubsidyPre::class.java.classLoader),
        parcel.readParcelable(PddOptimization::class.java.classLoader)
    ) {
    }

    /**
     * 优惠券 是否显示
     */
    fun isShowCouponPrice(): Boolean {
        // Only the exact string "0" counts as no coupon, so "0.00" or " 0" would still report
        // true.
        return !couponPrice.isNullOrBlank() && couponPrice != "0"
    }

    /**
     * 补贴 是否显示
     */
    fun isShowPerquisite(): Boolean {
        return !perquisite.isNullOrBlank() && perquisite != "0"
    }

    /**
     * 收益比例是否显示
     */
    fun isShowRate(): Boolean {
        return !rate.isNullOrBlank()
    }

    /**
     * 返回收益比例
     */
    fun returnRate(): String {
        // Returns HTML font markup rather than plain text: rate "12" gives the dark-coloured label
        // followed by 12%.
        return "<font color=#141414>收益</font>" + rate + "%"
    }

    /**
     * 返回优惠券金额文案
     */
    fun returnCouponPrice(): String? {
        // Joins the parts without any check, so couponPrice "5" gives 券5元. isShowCouponPrice is
        // the separate test on that field.
        return "券" + couponPrice + "元"
    }

    /**
     * 复制链接按钮文案
     */
    fun returnCopyUrl(): String {
        return "复制链接 赚¥" + earnAmount
    }

    /**
     * 领券下单按钮文案
     */
    fun returnGetCoupon(): String {
        return "领券下单 返¥" + earnAmount
    }

    /**
     * 补贴金额文案
     */
    fun returnPerquisite(): String {
        return "补贴 ¥" + perquisite
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rate)
        parcel.writeString(earnAmount)
        parcel.writeString(couponPrice)
        parcel.writeString(goodsDiscountPrice)
        parcel.writeValue(isNeedPddAuth)
        parcel.writeString(goodsSign)
        parcel.writeString(linkParams)
        parcel.writeString(goodsThumbnailUrl)
        parcel.writeString(goodsName)
        parcel.writeString(perquisite)
        parcel.writeString(goodsPrice)
        // The nested beans are written with the caller's flags and read back in the constructor
        // with their own class loaders.
        parcel.writeParcelable(pddSubsidyPre, flags)
        parcel.writeParcelable(pddOptimization, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResolveItemBean> {
        override fun createFromParcel(parcel: Parcel): ResolveItemBean {
            return ResolveItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ResolveItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
