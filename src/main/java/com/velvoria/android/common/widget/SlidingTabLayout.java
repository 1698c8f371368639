package com.velvoria.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab strip over a ViewPager, on the material TabLayout: one tab per page, titled with the
 * adapter's page titles; selecting a tab shows its page and swiping selects the page's tab.
 */
public class SlidingTabLayout extends TabLayout {
    public ViewPager viewPager;
    public OnTabSelectedListener selectListener;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the tabs from the pager's adapter; called again after a new adapter, it rebuilds them.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // setupWithViewPager links tabs and pager both ways and follows the adapter, so the tab
        // titles come from getPageTitle.
        setupWithViewPager(viewPager);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        if (viewPager != null) {
            // With a pager, the page change drives the tab selection, which keeps the pager and
            // the tabs in step.
            viewPager.setCurrentItem(position, smoothScroll);
            return;
        }
        // Without a pager, only the tab is selected, and a position out of range is ignored.
        Tab tab = getTabAt(position);
        if (tab != null) {
            selectTab(tab);
        }
    }

    /**
     * Replaces the listener set before, so one listener at a time is told.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        if (selectListener != null) {
            // Removes the wrapper added before, because TabLayout holds the wrapper and not the
            // caller's listener.
            removeOnTabSelectedListener(selectListener);
            selectListener = null;
        }
        // Passing null only clears the listener.
        if (listener == null) {
            return;
        }
        selectListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselect(tab.getPosition());
            }
        };
        addOnTabSelectedListener(selectListener);
    }
}
