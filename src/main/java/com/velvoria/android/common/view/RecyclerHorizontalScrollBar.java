/*
 * Draws a horizontal scroll indicator: a fixed-width rounded bar and, over it, a thumb whose start
 * and length come from dragOffset and scrollOffset. Sizes and colours come from styled attributes
 * with dp defaults. Both layers are centred on the screen width minus 16 dp rather than on the
 * view's measured width. One GradientDrawable serves both layers, with its colour and bounds reset
 * before each draw.
 */
package com.velvoria.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.velvoria.android.common.R;
import app.ui.util.DisplayUtils;

/**
 * @Description RecyclerView 水平滑动 indicate
 */
public class RecyclerHorizontalScrollBar extends View {
    public Context context;

    public int bgColor;
    public float bgWidth;
    public float bgHeight;
    public float bgRadius;
    public int viewWidth;

    public int indColor;
    public float scrollOffset = 0;
    public float dragOffset = 0;


    public GradientDrawable indicatorDrawable;

    public RecyclerHorizontalScrollBar(Context context) {
        this(context, null);
    }

    public RecyclerHorizontalScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerHorizontalScrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWillNotDraw(false);

        this.context = context;

        // For example, a 1080 px screen at density 3 gives 1080 - 48 = 1032 px.
        viewWidth = DisplayUtils.getInstance(context).getScreenWidth()
                - DisplayUtils.getInstance(context).dpToPx(16);

        indicatorDrawable = new GradientDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerHorizontalScrollBar);
        bgColor = a.getColor(R.styleable.RecyclerHorizontalScrollBar_bg_color, Color.parseColor("#33FFFFFF"));
        indColor = a.getColor(R.styleable.RecyclerHorizontalScrollBar_ind_color, Color.parseColor("#EAD9C5"));
        bgWidth = a.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_width, dpToPx(64f));
        bgHeight = a.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_height, dpToPx(2f));
        bgRadius = a.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_radius, dpToPx(2f));
        a.recycle();

    }


    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5, plus 0.5 gives 6.
     */
    public int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //background indicator
        indicatorDrawable.setColor(bgColor);
        indicatorDrawable.setCornerRadius(bgRadius);
        // With viewWidth 1032 and bgWidth 192 the bar spans 420 to 612 px along the top edge and
        // is bgHeight tall.
        indicatorDrawable.setBounds((int) (viewWidth / 2 - bgWidth / 2), 0, (int) (viewWidth / 2 + bgWidth / 2), (int) bgHeight);
        indicatorDrawable.draw(canvas);

        canvas.restore();

        //current indicator
        indicatorDrawable.setColor(indColor);
        indicatorDrawable.setCornerRadius(bgRadius);
        // The thumb starts at the bar's left edge plus dragOffset and is scrollOffset wide. With
        // both offsets at zero it has no width, so only the background shows.
        indicatorDrawable.setBounds((int) (viewWidth / 2 - bgWidth / 2 + dragOffset),
                0,
                (int) (viewWidth / 2 - bgWidth / 2 + dragOffset + scrollOffset),
                (int) (bgHeight));
        indicatorDrawable.draw(canvas);
    }


}
