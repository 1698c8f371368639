/*
 * Parcelable holder for ten service document strings, from fan and invite rules to the agreements
 * and the personal information guide. writeToParcel writes every field with writeString, and the
 * Parcel constructor reads them back one by one in the same sequence, so the two lists must stay
 * in matching order. The no-argument constructor leaves every field null, and CREATOR rebuilds
 * instances and arrays from a Parcel.
 */
package com.velvoria.android.ibase.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 服务配置信息
public final class ServiceConfig implements Parcelable {
    // 粉丝规则
    public String fans;

    public final String getFans() {
        return this.fans;
    }

    public final void setFans(String fans) {
        this.fans = fans;
    }

    // 提现规则
    public String withDraw;

    public final String getWithDraw() {
        return this.withDraw;
    }

    public final void setWithDraw(String withDraw) {
        this.withDraw = withDraw;
    }

    // 邀请规则
    public String invite;

    public final String getInvite() {
        return this.invite;
    }

    public final void setInvite(String invite) {
        this.invite = invite;
    }

    // 常见问题
    public String help;

    public final String getHelp() {
        return this.help;
    }

    public final void setHelp(String help) {
        this.help = help;
    }

    // 用户协议
    public String userAgreement;

    public final String getUserAgreement() {
        return this.userAgreement;
    }

    public final void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    // 隐私协议
    public String privacyPolicy;

    public final String getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public final void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    // 提现返利规则
    public String withDrawNoticeUrl;

    public final String getWithDrawNoticeUrl() {
        return this.withDrawNoticeUrl;
    }

    public final void setWithDrawNoticeUrl(String withDrawNoticeUrl) {
        this.withDrawNoticeUrl = withDrawNoticeUrl;
    }

    // 权限使用说明
    public String permissionsScenario;

    public final String getPermissionsScenario() {
        return this.permissionsScenario;
    }

    public final void setPermissionsScenario(String permissionsScenario) {
        this.permissionsScenario = permissionsScenario;
    }

    // SDK 信息说明
    public String sdkInfo;

    public final String getSdkInfo() {
        return this.sdkInfo;
    }

    public final void setSdkInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    // 个人信息保护指引
    public String personalInfo;

    public final String getPersonalInfo() {
        return this.personalInfo;
    }

    public final void setPersonalInfo(String personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fans through personalInfo in declaration order; writeString accepts null, so unset
     * fields are written as null and read back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.fans);
        parcel.writeString(this.withDraw);
        parcel.writeString(this.invite);
        parcel.writeString(this.help);
        parcel.writeString(this.userAgreement);
        parcel.writeString(this.privacyPolicy);
        parcel.writeString(this.withDrawNoticeUrl);
        parcel.writeString(this.permissionsScenario);
        parcel.writeString(this.sdkInfo);
        parcel.writeString(this.personalInfo);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a field added to only one side would shift
     * every later string into the wrong field.
     */
    public ServiceConfig(Parcel parcel) {
        this.fans = parcel.readString();
        this.withDraw = parcel.readString();
        this.invite = parcel.readString();
        this.help = parcel.readString();
        this.userAgreement = parcel.readString();
        this.privacyPolicy = parcel.readString();
        this.withDrawNoticeUrl = parcel.readString();
        this.permissionsScenario = parcel.readString();
        this.sdkInfo = parcel.readString();
        this.personalInfo = parcel.readString();
    }

    /**
     * Leaves all ten fields null, for building an instance directly rather than from a Parcel.
     */
    public ServiceConfig(){

    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild ServiceConfig objects
     * from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<ServiceConfig> {
        @Override
        public ServiceConfig createFromParcel(Parcel parcel) {
            return new ServiceConfig(parcel);
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        @Override
        public ServiceConfig[] newArray(int size) {
            return new ServiceConfig[size];
        }
    }
}
