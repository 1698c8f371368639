/*
 * Response envelope for lists: the same code and message as ResponseBody, but its data is a
 * ResultBean<T> holding the items plus wp, isEnd and tip.
 */
package com.velvoria.android.ibase.bean;

public final class ResponseListBody<T> {
    public int code;
    // 数据
    public ResultBean<T> data;
    // 提示
    public String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final ResultBean<T> getData() {
        return this.data;
    }

    public final void setData(ResultBean<T> data) {
        this.data = data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
