/*
 * Parcelable user profile made of seven strings plus two Integer levels, identity and isCustomer,
 * both defaulting to 0. Helper methods derive values from these: a fallback name or drawable when
 * name or avatar is blank, a labelled code string, and boolean checks against fixed thresholds on
 * the two levels. SearchAllResultVM uses isC to pick row layouts. writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.velvoria.android.ibase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.android.base.BaseDrawables;

import kotlin.text.StringsKt;

// 用户登录信息
public final class UserInfo implements Parcelable {
    public String avatar;

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public String roleLevelImg;

    public final String getRoleLevelImg() {
        return this.roleLevelImg;
    }

    public final void setRoleLevelImg(String roleLevelImg) {
        this.roleLevelImg = roleLevelImg;
    }

    public String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public String uid;

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public String userId;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public String code;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Blank means empty or whitespace only, so a code of spaces gives false.
     */
    public final boolean isShowCode() {
        String code = this.code;
        return !(code == null || StringsKt.isBlank(code));
    }

    /**
     * Concatenates without a null check, so a null code yields the label followed by the text
     * null.
     */
    public final String returnCode() {
        return "邀请口令: " + this.code;
    }

    public Integer identity = 0;

    public final Integer getIdentity() {
        return this.identity;
    }

    public final void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public Integer isCustomer = 0;

    public final Integer isCustomer() {
        return this.isCustomer;
    }

    public final void setCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    /**
     * True only above 20: identity 21 gives true, while 20 or null gives false.
     */
    public final boolean isShowFenSi() {
        return (this.identity != null && this.identity > 20) ? true : false;
    }

    /**
     * A null or blank name gives the fixed fallback string; otherwise returns the name itself.
     */
    public final String returnName() {
        String name = this.name;
        if ((name == null || StringsKt.isBlank(name)) != false) {
            return "小团子";
        }
        String current = this.name;
        return String.valueOf(current);
    }

    /**
     * Returns Object because the result is either the BaseDrawables value or the avatar string, so
     * callers must accept both kinds.
     */
    public final Object returnAvatar() {
        String avatar = this.avatar;
        if ((avatar == null || StringsKt.isBlank(avatar)) != false) {
            return BaseDrawables.mine_velvoria_logo;
        }
        String current = this.avatar;
        return String.valueOf(current);
    }

    /**
     * Null levels count as 0, and both must be below 11: identity 10 with isCustomer 10 gives
     * true, while identity null with isCustomer 12 gives false.
     */
    public final boolean isC() {
        return  (this.identity != null ? identity :0) < 11
                && (this.isCustomer() !=null ? this.isCustomer() : 0 ) < 11;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * roleLevelImg is written after code rather than in declaration order; the Parcel constructor
     * follows the same sequence, so the two must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.avatar);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.uid);
        parcel.writeString(this.userId);
        parcel.writeString(this.code);
        parcel.writeString(this.roleLevelImg);
        parcel.writeValue(this.identity);
        parcel.writeValue(this.isCustomer);
    }

    /**
     * A level that was written as null, or as something other than an Integer, is read back as
     * null, not as the default 0.
     */
    public UserInfo(Parcel parcel) {
        this.avatar = parcel.readString();
        this.name = parcel.readString();
        this.phone = parcel.readString();
        this.uid = parcel.readString();
        this.userId = parcel.readString();
        this.code = parcel.readString();
        this.roleLevelImg = parcel.readString();
        Object identityValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.identity = (Integer)(identityValue instanceof Integer ? identityValue : null);
        Object customerValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isCustomer = (Integer)(customerValue instanceof Integer ? customerValue : null);
    }

    public UserInfo(){

    }

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<UserInfo> {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    }
}
