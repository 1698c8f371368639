/*
 * A ConstraintLayout whose background is a shape from ShapeDrawableHelper, styled by cl_* XML
 * attributes. It has separate looks for the normal, pressed and selected states. The
 * three-argument constructor reads the attributes, configures the helper and shows the normal
 * look. setPressed and setSelected then switch the helper's background as the state changes. The
 * shorter constructors reach the three-argument one through the mask constructor.
 */
package com.velvoria.android.common.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.StyleableRes;
import app.ui.shape.ShapeDrawableHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShapeConstraintLayout extends ConstraintLayout {
   public ShapeDrawableHelper shapeDrawable;

   public ShapeConstraintLayout(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ShapeConstraintLayout(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and sets only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Values come from the XML attributes and from the defStyleAttr theme style. Every getter
      // below falls back to 0 when its attribute is absent.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.ShapeConstraintLayout, defStyleAttr, 0);
      // getDimensionPixelOffset truncates before the cast to float, so 10.6px becomes 10.
      float radius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_radius, 0);
      float topLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_radius_top_left, 0);
      float topRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_radius_top_right, 0);
      float bottomRightRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_radius_bottom_right, 0);
      float bottomLeftRadius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_radius_bottom_left, 0);
      int solidColor = typedArray.getColor(StyleableRes.ShapeConstraintLayout_cl_solidColor, 0);
      int strokeWidth = typedArray.getDimensionPixelOffset(StyleableRes.ShapeConstraintLayout_cl_strokeWidth, 0);
      int strokeColor = typedArray.getColor(StyleableRes.ShapeConstraintLayout_cl_strokeColor, 0);
      int pressSolidColor = typedArray.getColor(StyleableRes.ShapeConstraintLayout_cl_pressSolidColor, 0);
      int selectedSolidColor = typedArray.getColor(StyleableRes.ShapeConstraintLayout_cl_selectedSolidColor, 0);
      int selectedStrokeColor = typedArray.getColor(StyleableRes.ShapeConstraintLayout_cl_selectedStrokeColor, 0);
      // Must follow the last read, because the TypedArray goes back to a pool and can't be used
      // afterwards.
      typedArray.recycle();
      ShapeDrawableHelper helper = new ShapeDrawableHelper(this);
      // Two equal values per corner, clockwise from top-left, so each corner is a circular arc.
      // For example, top-left 8 with the rest 0 gives {8,8,0,0,0,0,0,0}.
      helper.cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
      helper.cornerRadius = radius;
      helper.strokeWidth = strokeWidth;
      helper.setNormalStyle(strokeColor, solidColor);
      // The pressed look takes only a fill; its stroke color is passed as 0.
      helper.setPressedStyle(0, pressSolidColor);
      helper.setSelectedStyle(selectedStrokeColor, selectedSolidColor);
      this.shapeDrawable = helper;
      // Applied here so the view shows its normal shape before any state change.
      helper.applyNormalBackground();
   }

   // Fills in the defaults for the parameters flagged in mask.
   public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public void setPressed(boolean pressed) {
      super.setPressed(pressed);
      // On release the view goes back to the selected look if it is selected, else to the normal
      // look. A selected view therefore stays highlighted after a tap.
      if (pressed) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyPressedBackground();
      } else {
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
      // Switches the background without checking the pressed state.
      if (selected) {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applySelectedBackground();
      } else {
         ShapeDrawableHelper helper = this.shapeDrawable;
         helper.applyNormalBackground();
      }

   }
}
