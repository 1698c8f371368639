/*
 * Response envelope with only a code and a message, for replies that carry no data payload.
 */
package com.velvoria.android.ibase.bean;

public final class ResponseNoResult {
    public int code;
    public String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
