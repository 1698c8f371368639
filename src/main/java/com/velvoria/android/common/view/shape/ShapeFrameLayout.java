/*
 * A FrameLayout whose background is a ShapeDrawableHelper shape styled by fl_* attributes, with
 * normal, pressed and selected looks. The three-argument constructor reads the attributes,
 * configures the helper and shows the normal look. setPressed and setSelected swap the helper's
 * background as the state changes, and setSolidColor changes the normal fill at runtime. The
 * shorter constructors reach the main one through the mask constructor, which fills in null attrs
 * and a zero style.
 */
package com.velvoria.android.common.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.databinding.StyleableRes;
import app.ui.shape.ShapeDrawableHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShapeFrameLayout extends FrameLayout {
   public ShapeDrawableHelper shapeDrawable;

   public ShapeFrameLayout(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ShapeFrameLayout(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and sets only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Each getter below returns 0 when its attribute is missing from both the XML and the
      // defStyleAttr style.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.ShapeFrameLayout, defStyleAttr, 0);
      // getDimensionPixelOffset truncates, so 5.9px becomes 5 before the cast to float.
      float radius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_radius, 0);
      float topLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_radius_top_left, 0);
      float topRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_radius_top_right, 0);
      float bottomRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_radius_bottom_right, 0);
      float bottomLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_radius_bottom_left, 0);
      int solidColor = typedArray.getColor(StyleableRes.ShapeFrameLayout_fl_solidColor, 0);
      int strokeWidth = typedArray.getDimensionPixelOffset(StyleableRes.ShapeFrameLayout_fl_strokeWidth, 0);
      int strokeColor = typedArray.getColor(StyleableRes.ShapeFrameLayout_fl_strokeColor, 0);
      int pressSolidColor = typedArray.getColor(StyleableRes.ShapeFrameLayout_fl_pressSolidColor, 0);
      int selectedSolidColor = typedArray.getColor(StyleableRes.ShapeFrameLayout_fl_selectedSolidColor, 0);
      int selectedStrokeColor = typedArray.getColor(StyleableRes.ShapeFrameLayout_fl_selectedStrokeColor, 0);
      // Must come after the last read, because a recycled TypedArray can't be read.
      typedArray.recycle();
      ShapeDrawableHelper helper = new ShapeDrawableHelper(this);
      // Two equal values per corner, clockwise from top-left, give circular corners. For example,
      // bottom corners of 6 and top corners of 0 give {0,0,0,0,6,6,6,6}.
      helper.cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
      helper.cornerRadius = radius;
      helper.strokeWidth = strokeWidth;
      helper.setNormalStyle(strokeColor, solidColor);
      // The pressed look has a fill only; its stroke color is passed as 0.
      helper.setPressedStyle(0, pressSolidColor);
      helper.setSelectedStyle(selectedStrokeColor, selectedSolidColor);
      this.shapeDrawable = helper;
      helper.applyNormalBackground();
   }

   // Fills in the defaults for the parameters flagged in mask.
   public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Changes only the normal fill. It keeps the stroke color the helper already holds and leaves
    * the pressed and selected looks as they were.
    */
   public final void setSolidColor(int solidColor) {
      ShapeDrawableHelper helper = this.shapeDrawable;
      ShapeDrawableHelper current = this.shapeDrawable;
      helper.setNormalStyle(current.strokeColor, solidColor);
   }

   @Override
   public void setPressed(boolean pressed) {
      super.setPressed(pressed);
      if (pressed) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyPressedBackground();
      } else {
         // On release a selected view returns to the selected look rather than the normal one.
         if (this.isSelected()) {
            ShapeDrawableHelper helper = this.shapeDrawable;
            helper.applySelectedBackground();
            return;
         }

         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyNormalBackground();
      }

   }

   @Override
   public void setSelected(boolean selected) {
      super.setSelected(selected);
      // Chooses the background from the selected flag alone, without checking whether the view is
      // pressed.
      if (selected) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applySelectedBackground();
      } else {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyNormalBackground();
      }

   }
}
