package com.velvoria.android.home.entity

import androidx.annotation.Keep
import app.session.SessionManager
import app.ui.util.MkvUtil
import com.velvoria.android.entity.common.CouponTagBean
import com.velvoria.android.ibase.bean.InitInfoBean

@Keep
data class GoodsBean(val couponPrice: String?, val earnAmount: String?,
                     val goodsDiscountPrice: String?, val goodsName: String?, val goodsPrice: String?, val goodsSign: String?,
                     val perquisite: String?, val shopName: String?,
                     val allIncome: String?, //总收入
                     val goodsThumbnailUrl: String?, val rate: String?, val rebateAmount: String?,
                     val reward: String?, val salesTip: String?,val subsidyAmount: String?,
                     val pddSubsidyPre: PddSubsidyPre?, val pddOptimization: PddOptimization?, val tag: List<CouponTagBean>?, val userList: List<BuyerInfo>?
)
{
    /**
     * Recomputed on each read; e.g. allIncome "5" and perquisite "2" give "佣金¥5+补贴¥2", while
     * allIncome null, "0" or "abc" gives just "补贴¥2".
     */
    val allMoney: String
        get() {
            if (0.0 >= (allIncome?:"0").toDoubleOrNull() ?: 0.0) {
                // A positive perquisite is shown as its raw string (for example "2.50" stays
                // "2.50"); zero, negative, null or unparseable values show "0".
                return "补贴¥${if (0.0 >= (perquisite?:"0").toDoubleOrNull() ?: 0.0)"0" else perquisite}"
            }
            return "佣金¥$allIncome+补贴¥${if (0.0 >= (perquisite?:"0").toDoubleOrNull() ?: 0.0)"0" else perquisite}"
        }
    /**
     * Builds a new list on each read, adding tags in a fixed order (reward, rate, coupon), and
     * only for values that parse above zero.
     */
    val tagResult: ArrayList<CouponTagBean>
        get() {
            val tags = arrayListOf<CouponTagBean>()
            if (0.0 < (reward?:"").toDoubleOrNull() ?: 0.0) {
                var info = SessionManager.initInfo
                if (info == null) {
                    info = MkvUtil.getParcelable("init_info", InitInfoBean::class.java)//全局信息
                }

                // The tag is added only when user info exists and isC is false, because missing
                // info counts as true.
                if(!(info?.userInfo?.isC ?:true)) {
                    tags.add(
                        CouponTagBean(
                            "#FBF3DC",
                            "#66AE6A0E",
                            "",
                            4,
                            "礼金¥" + reward,
                            "",
                            "#AE6A0E"
                        )
                    )
                }
            }

            if (0.0 < (rate?:"").toDoubleOrNull() ?: 0.0){
                var info = SessionManager.initInfo
                if (info == null) {
                    info = MkvUtil.getParcelable("init_info", InitInfoBean::class.java)//全局信息
                }

                // Uses the same user check as the reward tag; rate "12.5" gives "收益12.5%".
                if(!(info?.userInfo?.isC ?:true)) tags.add(
                    CouponTagBean(
                        "#F4F4F4",
                        "#66969696",
                        "#D31F1F",
                        4,
                        "收益" + rate + '%',
                        rate+"%",
                        "#141414"
                    )
                )
            }
            if (0.0 < (couponPrice?:"").toDoubleOrNull() ?: 0.0) {
                tags.add(CouponTagBean("#FEEFEE", "#66D31F1F", "", 4, "券" + couponPrice + "元", "", "#D31F1F"))
            }
            return tags
        }

    /**
     * Returns "" when userList is null, when i is at or past its end (two buyers and i = 2), or
     * when the avatar is null.
     */
    fun getBuyerImg(i: Int): String {
        if(userList?.size ?:0 <= i) return ""
        return (userList?.get(i)?.avatar?:"")
    }

}
