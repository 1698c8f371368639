/*
 * Name and content pair for one line of an expanded order view, with a flag for showing a copy
 * action. Both strings start empty, not null.
 */
package com.velvoria.android.order.bean;

public final class OrderExpandBean {
    public String content = "";
    public String name = "";
    /**
     * Defaults to false until setShowCopy is called.
     */
    public boolean isShowCopy;

    public final String getContent() {
        return this.content;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isShowCopy() {
        return this.isShowCopy;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setShowCopy(boolean isShowCopy) {
        this.isShowCopy = isShowCopy;
    }
}
