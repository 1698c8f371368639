package com.velvoria.android.common.widget;

/**
 * Told by SlidingTabLayout when a tab becomes the selected one, or is selected again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    /**
     * Called when the tab that is already selected is tapped again, with that tab's position.
     */
    void onTabReselect(int position);
}
