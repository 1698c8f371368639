/*
 * Order row for list display. Its String fields are final and set to empty strings, while the int
 * status fields and userInfo are filled elsewhere. getStatusTextColor turns orderStatus into a
 * color from the app's resources, using AppApplication.instance as the context. isExpand is an
 * observable flag, so a bound layout can react when a row is expanded or collapsed.
 */
package com.velvoria.android.order.bean;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.core.AppApplication;
import app.order.databinding.ColorRes;

public final class OrderBean {
    public final String createTime;
    public final String image;
    public final String incomeInfo;
    public final String invalidTime;
    /**
     * Starts as an ObservableField holding false. Because it is not final, setExpand can swap the
     * whole field.
     */
    public ObservableField<Boolean> isExpand;
    public final String orderNo;
    public final String payAmount;
    public final String protectionFinishTime;
    public final String settleTime;
    public final String statusName;
    public final String statusTitle;
    public final String statusValue;
    public final String goodsSign;
    public final String title;
    public final String userTotalFee;
    public int buyStatus;
    public int id;
    public int orderStatus;
    public UserInfo userInfo;


    /**
     * Maps orderStatus to a color. Statuses 1, 2 and 3 and any unlisted value give color_141414, 4
     * gives color_969696 and 5 gives color_FC890B. For example, an orderStatus left at 0 falls to
     * the default branch and returns color_141414.
     */
    public final int getStatusTextColor() {
        AppApplication app;
        switch(this.orderStatus) {
        case 1:
        case 2:
        case 3:
            // Each branch reads AppApplication.instance at call time, so the method needs that
            // field already set.
            app = AppApplication.instance;
            return ContextCompat.getColor(app, ColorRes.color_141414);
        case 4:
            app = AppApplication.instance;
            return ContextCompat.getColor(app, ColorRes.color_969696);
        case 5:
            app = AppApplication.instance;
            return ContextCompat.getColor(app, ColorRes.color_FC890B);
        default:
            app = AppApplication.instance;
            return ContextCompat.getColor(app, ColorRes.color_141414);
        }
    }

    /**
     * Every final String gets "" here, so those getters never return null for an object built by
     * this constructor; int fields stay 0 and userInfo stays null.
     */
    public OrderBean() {
        this.createTime = "";
        this.image = "";
        this.incomeInfo = "";
        this.invalidTime = "";
        this.orderNo = "";
        this.payAmount = "";
        this.protectionFinishTime = "";
        this.settleTime = "";
        this.statusName = "";
        this.statusTitle = "";
        this.statusValue = "";
        this.goodsSign = "";
        this.title = "";
        this.userTotalFee = "";
        this.isExpand = new ObservableField<>(false);
    }

    public final int getBuyStatus() {
        return this.buyStatus;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getGoodsSign() {
        return this.goodsSign;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIncomeInfo() {
        return this.incomeInfo;
    }

    public final String getInvalidTime() {
        return this.invalidTime;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final int getOrderStatus() {
        return this.orderStatus;
    }

    public final String getPayAmount() {
        return this.payAmount;
    }

    public final String getProtectionFinishTime() {
        return this.protectionFinishTime;
    }

    public final String getSettleTime() {
        return this.settleTime;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final String getStatusTitle() {
        return this.statusTitle;
    }

    public final String getStatusValue() {
        return this.statusValue;
    }

    public final String getTitle() {
        return this.title;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final String getUserTotalFee() {
        return this.userTotalFee;
    }

    public final ObservableField<Boolean> isExpand() {
        return this.isExpand;
    }

    /**
     * Replaces the field object itself rather than its value. OrderBean raises no change event, so
     * a binding that already holds the old field keeps observing it; calling isExpand().set(...)
     * updates the current one instead.
     */
    public final void setExpand(ObservableField<Boolean> isExpand) {
        this.isExpand = isExpand;
    }

}
