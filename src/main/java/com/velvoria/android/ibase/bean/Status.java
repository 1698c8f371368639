/*
 * Pair of an int code and a message with plain accessors, holding the same two fields as
 * ResponseNoResult and adding no logic.
 */
package com.velvoria.android.ibase.bean;

public final class Status {
    public int code;
    public String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int value) {
        this.code = value;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String value) {
        this.msg = value;
    }
}
