/*
 * Parcelable holder for init data: an inRV integer, the UserInfo that the search rows consult when
 * choosing a layout, and a ServiceConfig. writeToParcel writes inRV with writeValue and the other
 * two with writeParcelable, and the Parcel constructor reads them back in that same order. CREATOR
 * is the factory Android uses to rebuild instances.
 */
package com.velvoria.android.ibase.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 初始化数据信息
public final class InitInfoBean implements Parcelable {
    /**
     * Defaults to 0, but after unparceling it is null when the written value was null or not an
     * Integer.
     */
    public Integer inRV = 0;
    public UserInfo userInfo;

    public final Integer getInRV() {
        return this.inRV;
    }

    public final void setInRV(Integer inRV) {
        this.inRV = inRV;
    }
    public ServiceConfig serviceConfig;

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final ServiceConfig getServiceConfig() {
        return this.serviceConfig;
    }

    public final void setServiceConfig(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay in step with the Parcel constructor; changing one side alone shifts
     * every later read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.inRV);
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeParcelable(this.serviceConfig, flags);
    }

    public InitInfoBean(Parcel parcel) {
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.inRV = (Integer)(value instanceof Integer ? value : null);
        this.userInfo = (UserInfo)parcel.readParcelable(UserInfo.class.getClassLoader());
        this.serviceConfig = (ServiceConfig)parcel.readParcelable(ServiceConfig.class.getClassLoader());
    }

    public InitInfoBean(){

    }

    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<InitInfoBean> {
        @Override
        public InitInfoBean createFromParcel(Parcel parcel) {
            return new InitInfoBean(parcel);
        }

        @Override
        public InitInfoBean[] newArray(int size) {
            return new InitInfoBean[size];
        }
    }
}
