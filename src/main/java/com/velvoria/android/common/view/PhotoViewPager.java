/*
 * ViewPager that treats an IllegalArgumentException thrown while deciding whether to intercept a
 * touch as "do not intercept". The gesture then stays with the child instead of crashing.
 */
package com.velvoria.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        this(context, null);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 忽略拦截触摸事件时抛出的 IllegalArgumentException
            return false;
        }
    }
}
