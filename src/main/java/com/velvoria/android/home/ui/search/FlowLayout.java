/*
 * Lays out child views left to right in rows, wrapping to a new row whenever the next child plus
 * its horizontal margins would pass the width left after padding. onMeasure splits the children
 * into rows and records each row's views, height and width in the parallel lists lines,
 * lineHeights and lineWidths. onLayout reads those lists back, so it relies on a measure pass
 * having run first. The tag_gravity attribute sets row alignment, and setMaxLine caps the number
 * of rows.
 */
package com.velvoria.android.home.ui.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import app.shared.core.home.StyleableResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Row alignment read in onLayout: -1 packs rows to the left, 0 centres them, and 1
     * right-aligns them.
     */
    public int gravity;
    /**
     * One entry per row, in order, matching the entries at the same index in lineHeights and
     * lineWidths. After a measure pass it always holds at least one row, and that row is empty
     * when no child is visible.
     */
    public List<List<View>> lines = new ArrayList();
    /**
     * Tallest child of each row, vertical margins included. onLayout adds it to the running top
     * offset to place the next row.
     */
    public List<Integer> lineHeights = new ArrayList();
    /**
     * Summed child widths of each row, margins included but padding not. It is used to offset
     * centred and right-aligned rows.
     */
    public List<Integer> lineWidths = new ArrayList();
    /**
     * Scratch list shared by both passes. onMeasure builds the open row in it, and onLayout points
     * it at the row being placed.
     */
    public List<View> lineViews = new ArrayList();
    /**
     * Row cap. Zero or a negative value, including the default -1, means unlimited, because
     * onMeasure checks only maxLine > 0.
     */
    public int maxLine = -1;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int rtlGravity;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableResources.TagFlowLayout);
        // Defaults to -1 when the attribute is absent, giving left-aligned rows.
        this.gravity = obtainStyledAttributes.getInt(StyleableResources.TagFlowLayout_tag_gravity, -1);
        // In a right-to-left locale the left gravity (-1) becomes right (1), anything else becomes left
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            if (this.gravity == -1) {
                rtlGravity = 1;
            } else {
                rtlGravity = -1;
            }
            this.gravity = rtlGravity;
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children's params must be MarginLayoutParams because onMeasure and onLayout cast them.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Params inflated from XML and params passed in from code are also converted to
     * MarginLayoutParams, for the same casts.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.MarginLayoutParams(layoutParams);
    }

    /**
     * Counts rows from the last measure pass, including the trailing row that onMeasure always
     * adds. Before any measure pass it is 0.
     */
    public int getTotalLine() {
        return this.lines.size();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e("cys", "onLayout");
        // paddingLeft is reused below as a running x position and paddingTop as a running y
        // position.
        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int size = this.lines.size();
        for (int line = 0; line < size; line++) {
            this.lineViews = this.lines.get(line);
            int lineHeight = this.lineHeights.get(line).intValue();
            int lineWidth = this.lineWidths.get(line).intValue();
            int currentGravity = this.gravity;
            if (currentGravity != -1) {
                if (currentGravity == 0) {
                    // Example: with a width of 300, a row width of 100 and a left padding of 10,
                    // the row starts at x 110.
                    paddingLeft = ((width - lineWidth) / 2) + getPaddingLeft();
                } else if (currentGravity == 1) {
                    // Example: with a width of 300, left padding 10, right padding 20 and a row
                    // width of 100, the start is 300 - 110 - 20 = 170, so the row ends at the
                    // right padding edge.
                    paddingLeft = (width - (getPaddingLeft() + lineWidth)) - getPaddingRight();
                    // Reversing a copy of the stored line puts its last child leftmost, so children
                    // read right to left.
                    this.lineViews = new ArrayList(this.lineViews);
                    Collections.reverse(this.lineViews);
                }
            } else {
                paddingLeft = getPaddingLeft();
            }
            for (int index = 0; index < this.lineViews.size(); index++) {
                View view = this.lineViews.get(index);
                if (view.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    int childLeft = marginLayoutParams.leftMargin + paddingLeft;
                    int childTop = marginLayoutParams.topMargin + paddingTop;
                    view.layout(childLeft, childTop, view.getMeasuredWidth() + childLeft, view.getMeasuredHeight() + childTop);
                    // Advances x by the child's full footprint, so the next child's left margin
                    // begins right after this child's right margin.
                    paddingLeft += view.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                }
            }
            paddingTop += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        // All row data is rebuilt on every measure pass, and onLayout sees only what the latest
        // pass left behind.
        this.lines.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.lineViews.clear();
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        Log.e("cys", "cCount:" + childCount);
        int lineWidth = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != View.GONE) {
                // Each child is measured against the parent's specs before the wrap test, so its
                // measured width is known when the row decision is made.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                int childWidth = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                int childHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                // Example: a width of 300 with 10 padding on each side leaves 280. A row already
                // 200 wide plus a 100-wide child gives 300 > 280, so the row is closed and the
                // child starts the next one.
                if (lineWidth + childWidth > (size - getPaddingLeft()) - getPaddingRight()) {
                    // When closing this row would reach the cap, measuring stops. The open row
                    // becomes the last row, and this child and every later one get no row, so
                    // onLayout never places them. With maxLine 2, the first wrap passes (0 + 1 <
                    // 2) and the second breaks (1 + 1 >= 2), leaving two rows.
                    if (this.maxLine > 0 && this.lines.size() + 1 >= this.maxLine) {
                        break;
                    }
                    // Holds only when the first child is visible and is by itself wider than the
                    // available width.
                    if (index == 0 && maxWidth == 0 && lineWidth == 0 && totalHeight == 0 && lineHeight == 0) {
                        // The first child does not fit: it gets a line of its own
                        this.lineViews.add(childAt);
                        totalHeight = childHeight;
                        lineHeight = totalHeight;
                        lineWidth = childWidth;
                        maxWidth = lineWidth;
                    } else {
                        // maxWidth tracks the widest closed row, and totalHeight sums the heights
                        // of the closed rows.
                        maxWidth = Math.max(maxWidth, lineWidth);
                        totalHeight += lineHeight;
                    }
                    this.lineHeights.add(Integer.valueOf(lineHeight));
                    this.lineWidths.add(Integer.valueOf(lineWidth));
                    this.lines.add(this.lineViews);
                    this.lineViews = new ArrayList();
                    // The oversized first child is already stored as its own row, so continue
                    // skips the add below and keeps it out of the next row.
                    if (index == 0 && maxWidth > 0 && totalHeight > 0) {
                        lineWidth = 0;
                        lineHeight = 0;
                        continue;
                    }
                    lineWidth = 0;
                    lineHeight = 0;
                }
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                this.lineViews.add(childAt);
            }
        }
        // The still-open row is closed here and always added, even when empty. The content height
        // is therefore the closed rows plus this last row.
        int max = Math.max(lineWidth, maxWidth);
        int contentHeight = totalHeight + lineHeight;
        this.lineHeights.add(Integer.valueOf(lineHeight));
        this.lineWidths.add(Integer.valueOf(lineWidth));
        this.lines.add(this.lineViews);
        // 1073741824 is MeasureSpec.EXACTLY. With an exact spec the given size is used; otherwise
        // the width is padding plus the widest row.
        if (mode == 1073741824) {
            measuredWidth = size;
        } else {
            measuredWidth = getPaddingLeft() + max + getPaddingRight();
        }
        // Height follows the same rule: padding plus the summed row heights, unless the height
        // spec is exact.
        if (mode2 == 1073741824) {
            measuredHeight = size2;
        } else {
            measuredHeight = getPaddingTop() + contentHeight + getPaddingBottom();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Only onMeasure reads this value, so it takes effect on the next measure pass.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
