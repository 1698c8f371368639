/*
 * Sets up a refresh layout for XML inflation by inserting a header at child index 0 and installing
 * a footer. The constructor reads a color from the styled attributes, falling back to a fixed
 * default.
 */
package com.velvoria.android.common.view.smartrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.StyleableRes;
import app.ui.refresh.RefreshFooter;
import app.ui.refresh.RefreshHeader;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MySmartRefreshLayout);
        // The fallback color is used when the XML tag does not set smart_refresh_layout_color.
        int mySmartRefreshLayoutColor = typedArray.getColor(StyleableRes.MySmartRefreshLayout_smart_refresh_layout_color, Color.parseColor("#D31F1F"));
        // The header spans the parent's width, and its height wraps its own content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RefreshHeader classicHeader = new RefreshHeader(context);
        classicHeader.setLayoutParams(lp);
        // Adding at index 0 inside the constructor puts the header ahead of the children the
        // inflater adds after construction.
        this.addView(classicHeader, 0);
        // The load-more footer follows the header; the content declared in XML comes after both.
        this.setRefreshFooter(new RefreshFooter(context));
    }


}
