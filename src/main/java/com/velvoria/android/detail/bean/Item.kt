package com.velvoria.android.detail.bean

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The goods of the detail page (GoodsDetailBean.item); the detail list shows it four times (banner,
 * price and coupon, detail images, materials). Amounts other than the two prices are money text
 * ("20.00", or "0" for none); role2C is true for a viewer who earns nothing (an ordinary user).
 * Every field has a default, so Gson builds it through the no-argument constructor.
 */
data class Item(
    val goodsSign: String? = null,
    val goodsName: String? = null,
    val goodsPrice: Double = 0.0,
    val goodsDiscountPrice: Double = 0.0,
    val shopName: String? = null,
    val salesTip: String? = null,
    val perquisite: String? = null,
    val earnAmount: String? = null,
    val couponPrice: String? = null,
    val couponRemainQuantity: String? = null,
    val auctionImages: List<String>? = null,
    val detailImages: List<String>? = null,
    val bottomLeftBtnText: String? = null,
    val bottomRightBtnText: String? = null,
    val bottomText2: String? = null,
    val bottomText: String? = null,
    val role2C: Boolean = true,
    val materialInfo: List<MaterialInfo> = emptyList()
) {
    /** A coupon worth more than 0. */
    fun haveCoupon(): Boolean = amount(couponPrice) > 0.0

    /** The earnings bar for a promoter. */
    fun returnTipText(): CharSequence = "分享预估赚¥" + (earnAmount ?: "0")

    /** The second line of the earnings bar: the subsidy when there is one. */
    fun returnTipText2(): CharSequence =
        if (amount(perquisite) > 0.0) "另享补贴¥$perquisite" else "好友下单后即可获得收益"

    /** The tip above the bottom buttons; empty hides it. */
    fun returnBottomText(): String = bottomText ?: ""

    /** The price before coupon, struck through: "¥199". */
    fun getGoodsPrice(price: Double): CharSequence {
        // plain() formats the amount, so a price of 179.5 shows as "¥179.5".
        val text = SpannableString("¥" + plain(price))
        // The strike runs through the whole text, the "¥" included.
        text.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** The price after coupon with a smaller "¥": "¥179". */
    fun getGoodsDiscountPrice(price: Double): CharSequence {
        val text = SpannableString("¥" + plain(price))
        // Only the first character, the "¥", is drawn at 60% size; the digits keep the full size.
        text.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** An ordinary user sees the price before coupon when the coupon lowers it. */
    fun isShowComparePrice(role2C: Boolean): Boolean = role2C && goodsPrice > goodsDiscountPrice

    /** An ordinary user sees the coupons left at the bottom of the card. */
    fun isShowBottomCouponCount(role2C: Boolean): Boolean = role2C && haveCoupon() && !couponRemainQuantity.isNullOrBlank()

    /** A promoter sees the subsidy tag. */
    fun isShowSubsidyAmount(role2C: Boolean): Boolean = !role2C && amount(perquisite) > 0.0

    /** A promoter sees the coupons left next to the price. */
    fun isShowLeftCouponCount(role2C: Boolean): Boolean = !role2C && haveCoupon() && !couponRemainQuantity.isNullOrBlank()

    /**
     * Null, blank or non-numeric text counts as 0, so such a coupon or subsidy is treated as none.
     */
    private fun amount(text: String?): Double = text?.toDoubleOrNull() ?: 0.0

    /**
     * Rounds to cents half up, then drops trailing zeros. For example, 199.0 gives "199", 19.905
     * gives "19.91" and 0.1 gives "0.1". toPlainString avoids the "1.99E+2" form that
     * stripTrailingZeros leaves for 199.
     */
    private fun plain(price: Double): String =
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
