package com.velvoria.android.order.bean;

/**
 * The buyer shown on an order card (OrderBean.userInfo): nickname and avatar. Both start as "".
 */
public final class UserInfo {
    public String avatar = "";
    public String nickName = "";

    /**
     * Returns the field as it stands: "" until set, but the field is public and can be set to
     * null.
     */
    public final String getAvatar() {
        return this.avatar;
    }

    public final String getNickName() {
        return this.nickName;
    }
}
