package com.velvoria.android.common.widget;

/**
 * Told by a page when the scroll state of its list changes.
 */
public interface OnRecyclerViewScrollStateChange {
    /**
     * mode holds the new scroll state of the page's list.
     */
    void setScrollState(int mode);
}
