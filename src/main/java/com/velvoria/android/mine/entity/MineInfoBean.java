/*
 * Pairs a UserInfo with an Integer flag named inRV, both readable and writable through getters and
 * setters.
 */
package com.velvoria.android.mine.entity;

import com.velvoria.android.ibase.bean.UserInfo;

public final class MineInfoBean {
    public Integer inRV;
    public UserInfo userInfo;

    public MineInfoBean() {
        // Starting at 0 rather than null means getInRV returns 0 until setInRV replaces it, and
        // setInRV may still store null.
        this.inRV = 0;
    }

    public final Integer getInRV() {
        return this.inRV;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }


    public final void setInRV(Integer inRV) {
        this.inRV = inRV;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
