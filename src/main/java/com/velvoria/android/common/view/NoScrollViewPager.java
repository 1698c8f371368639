/*
 * ViewPager whose swipe paging is off until setScroll(true) is called. Page changes made through
 * setCurrentItem(int) jump without animation.
 */
package com.velvoria.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @Description No scroll view pager
 */
public class NoScrollViewPager extends ViewPager {

    public boolean scrollEnable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While paging is disabled, every touch is reported as consumed, so the pager never drags.
        return !scrollEnable || super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is disabled, the pager never intercepts, which leaves gestures to its child
        // views.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    public void setScroll(boolean enable) {
        scrollEnable = enable;
    }

    /**
     * Routes the one-argument overload to the non-smooth variant.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
