/*
 * Generic response envelope carrying an int code, a payload of type T and a message, all public
 * fields with matching accessors and no logic.
 */
package com.velvoria.android.ibase.bean;

public final class ResponseBody<T> {
    public int code;
    public T data;
    public String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
