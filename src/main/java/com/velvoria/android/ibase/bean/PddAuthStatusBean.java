/*
 * Plain data holder with one boolean and two URL strings, each public and also reachable through a
 * getter and setter; nothing here checks or links the values.
 */
package com.velvoria.android.ibase.bean;

// 拼多多授权状态信息
public final class PddAuthStatusBean {
    // true:需要重新授权，false：不需要重新授权
    public boolean isNeedAuth;

    public final boolean isNeedAuth() {
        return this.isNeedAuth;
    }

    public final void setNeedAuth(boolean isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }
    // 授权跳转h5调用
    public String h5Url;

    public final String getH5Url() {
        return this.h5Url;
    }

    public final void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
    // 授权跳转app调用
    public String appUrl;

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
