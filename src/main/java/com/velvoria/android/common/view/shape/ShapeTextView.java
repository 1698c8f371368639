/*
 * A centered AppCompatTextView whose background is a ShapeDrawableHelper shape styled by tv_*
 * attributes, with normal, pressed and selected looks. Selection also switches the text color
 * between normalTextColor and selectedTextColor. The three-argument constructor reads everything,
 * configures the helper and shows the normal look. setStrokeColor and setShapeSolidColor change
 * the normal look at runtime. The solidColor and strokeColor fields keep each setter's value so
 * the other setter can rebuild the shape without losing it.
 */
package com.velvoria.android.common.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.StyleableRes;
import app.ui.shape.ShapeDrawableHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShapeTextView extends AppCompatTextView {
   /**
    * Mirrors the normal fill so setStrokeColor can rebuild the shape with it unchanged.
    */
   public int solidColor;
   /**
    * Mirrors the normal stroke color so setShapeSolidColor can keep it.
    */
   public int strokeColor;
   /**
    * Restored by setSelected(false).
    */
   public int normalTextColor;
   public int selectedTextColor;
   public ShapeDrawableHelper shapeDrawable;

   public ShapeTextView(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ShapeTextView(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and sets only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.ShapeTextView, defStyleAttr, 0);
      // getDimensionPixelOffset truncates before the cast, so 7.8px becomes 7.
      float radius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_radius, 0);
      float topLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_radius_top_left, 0);
      float topRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_radius_top_right, 0);
      float bottomRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_radius_bottom_right, 0);
      float bottomLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_radius_bottom_left, 0);
      this.solidColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_solidColor, 0);
      int strokeWidth = typedArray.getDimensionPixelOffset(StyleableRes.ShapeTextView_tv_strokeWidth, 0);
      this.strokeColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_strokeColor, 0);
      int pressSolidColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_pressSolidColor, 0);
      int selectedSolidColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_selectedSolidColor, 0);
      int selectedStrokeColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_selectedStrokeColor, 0);
      // 17 is Gravity.CENTER. Because this runs after the superclass constructor, it overrides any
      // android:gravity set in XML.
      this.setGravity(17);
      // Read after the superclass has applied the XML text color, so it holds the color from the
      // layout or style.
      this.normalTextColor = this.getCurrentTextColor();
      int selectedColor = typedArray.getColor(StyleableRes.ShapeTextView_tv_selectedTextColor, 0);
      this.selectedTextColor = selectedColor;
      // A selected text color of 0, whether absent or set to transparent, falls back to the normal
      // color. If normalTextColor is black, selecting then leaves the text black.
      if (selectedColor == 0) {
         selectedColor = this.normalTextColor;
      }

      this.selectedTextColor = selectedColor;
      // Comes after the last read, because a recycled TypedArray can't be used.
      typedArray.recycle();
      ShapeDrawableHelper helper = new ShapeDrawableHelper(this);
      // Two equal values per corner, clockwise from top-left, give circular corners.
      helper.cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
      helper.cornerRadius = radius;
      helper.strokeWidth = strokeWidth;
      helper.setNormalStyle(this.strokeColor, this.solidColor);
      // The pressed look has a fill only; its stroke color is passed as 0.
      helper.setPressedStyle(0, pressSolidColor);
      helper.setSelectedStyle(selectedStrokeColor, selectedSolidColor);
      this.shapeDrawable = helper;
      helper.applyNormalBackground();
   }

   // Fills in the defaults for the parameters flagged in mask.
   public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Sets the helper's fields directly and rebuilds only normalDrawable from the new stroke and
    * the stored solidColor, passing the previous normalDrawable to buildDrawable. The pressed and
    * selected looks keep their colors.
    */
   public final void setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
      ShapeDrawableHelper helper = this.shapeDrawable;
      int currentSolidColor = this.solidColor;
      helper.strokeColor = strokeColor;
      helper.defaultFillColor = currentSolidColor;
      helper.normalDrawable = helper.buildDrawable(helper.normalDrawable, strokeColor, currentSolidColor);
   }

   /**
    * Goes through setNormalStyle, pairing the new fill with the stored strokeColor.
    */
   public final void setShapeSolidColor(int solidColor) {
      this.solidColor = solidColor;
      ShapeDrawableHelper helper = this.shapeDrawable;
      helper.setNormalStyle(this.strokeColor, this.solidColor);
   }

   @Override
   public void setPressed(boolean pressed) {
      super.setPressed(pressed);
      if (pressed) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyPressedBackground();
      } else if (this.isSelected()) {
         this.shapeDrawable.applySelectedBackground();
      } else {
         this.shapeDrawable.applyNormalBackground();
      }

   }

   @Override
   public void setSelected(boolean selected) {
      super.setSelected(selected);
      int textColor;
      if (selected) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applySelectedBackground();
         textColor = this.selectedTextColor;
      } else {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyNormalBackground();
         textColor = this.normalTextColor;
      }

      // The text color follows selection. For example, with a red selected color and black normal
      // color, selecting shows red text and deselecting shows black.
      this.setTextColor(textColor);
   }
}
