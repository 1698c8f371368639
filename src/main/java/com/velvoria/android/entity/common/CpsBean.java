/*
 * Holds two int flags, isPid and isTaobao, as public fields with matching accessors. The getters
 * take the field names rather than a get prefix.
 */
package com.velvoria.android.entity.common;

public final class CpsBean {

    public int isPid;

    public int isTaobao;

    public final int isPid() {
        return this.isPid;
    }

    public final int isTaobao() {
        return this.isTaobao;
    }

    public final void setPid(int isPid) {
        this.isPid = isPid;
    }

    public final void setTaobao(int isTaobao) {
        this.isTaobao = isTaobao;
    }
}
