/*
 * Linear layout manager whose smooth scrolls land the target item centred in the RecyclerView.
 * smoothScrollToPosition swaps the default scroller for CenterSmoothScroller, which overrides both
 * the distance and the speed of the scroll.
 */
package com.velvoria.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 线性布局的recycle view，item的选中点为控件正中间
 */
public final class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Vertical scrolling is always refused, whatever orientation the constructor was given.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        //自定义CenterSmoothScroller
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context);
        //设置目标位置
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * @Description 将滚动的位置设置在正中间
     */
    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Milliseconds per pixel, whatever the display metrics: a 1000 px scroll takes about 400
         * ms.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 0.4F;
        }

        /**
         * Returns the offset that moves the view's centre onto the box centre, ignoring
         * snapPreference. With box 0..1000 and view 700..900 the result is 500 - 800 = -300.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            //计算居中方式需要滚动的距离。
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }
}
