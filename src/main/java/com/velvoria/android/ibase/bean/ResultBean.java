/*
 * One page of list results: the items plus a wp string, an isEnd flag, a tip string and a nullable
 * isNextSearchType, each with accessors.
 */
package com.velvoria.android.ibase.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResultBean<T> {
    /**
     * Gson fills items from the items key, or from item or list when the payload uses those names
     * instead.
     */
    @SerializedName(
            alternate = {"item", "list"},
            value = "items"
    )
    public List<? extends T> items;
    public Boolean isNextSearchType;
    public String wp = "";
    public boolean isEnd;
    public String tip = "";

    /**
     * Casts the wildcard list to List<T> without copying; reading elements as T holds because each
     * is some subtype of T.
     */
    public final List<T> getItems() {
        return (List<T>) this.items;
    }

    public final void setItems(List<? extends T> items) {
        this.items = items;
    }

    public final Boolean isNextSearchType() {
        return this.isNextSearchType;
    }

    public final void setNextSearchType(Boolean isNextSearchType) {
        this.isNextSearchType = isNextSearchType;
    }

    public final String getWp() {
        return this.wp;
    }

    public final void setWp(String wp) {
        this.wp = wp;
    }

    public final boolean isEnd() {
        return this.isEnd;
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public final String getTip() {
        return this.tip;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }
}
