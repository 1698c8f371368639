/*
 * An AppCompatEditText whose background is a ShapeDrawableHelper shape built from et_* attributes:
 * one corner radius, a fill, a stroke width and a stroke color. It has only a normal look, with no
 * pressed or selected styles, and it also reads a paste flag into pasteClear.
 */
package com.velvoria.android.common.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.StyleableRes;
import app.ui.shape.ShapeDrawableHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ShapeEditText extends AppCompatEditText {
   public ShapeDrawableHelper shapeDrawable;
   /**
    * Read from et_paste_clear; false when the attribute is absent.
    */
   public boolean pasteClear;

   public ShapeEditText(Context context) {
      // Mask 6 makes attrs null and defStyleAttr 0. Unlike the two-argument constructor, this one
      // does not use editTextStyle.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ShapeEditText(Context context, AttributeSet attrs) {
      // Mask 0 keeps attrs and uses the edit-text default style.
      this(context, attrs, android.R.attr.editTextStyle, 0, (DefaultConstructorMarker)null);
   }

   public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.ShapeEditText, defStyleAttr, 0);
      // A single radius for all corners, because this class sets no per-corner radii. The pixel
      // value is truncated before the cast.
      float radius = (float)typedArray.getDimensionPixelOffset(StyleableRes.ShapeEditText_et_radius, 0);
      int solidColor = typedArray.getColor(StyleableRes.ShapeEditText_et_solidColor, 0);
      int strokeWidth = typedArray.getDimensionPixelOffset(StyleableRes.ShapeEditText_et_strokeWidth, 0);
      this.pasteClear = typedArray.getBoolean(StyleableRes.ShapeEditText_et_paste_clear, false);
      int strokeColor = typedArray.getColor(StyleableRes.ShapeEditText_et_strokeColor, 0);
      // Comes after the last attribute read, because the TypedArray can't be used once recycled.
      typedArray.recycle();
      ShapeDrawableHelper helper = new ShapeDrawableHelper(this);
      helper.cornerRadius = radius;
      helper.strokeWidth = strokeWidth;
      helper.setNormalStyle(strokeColor, solidColor);
      this.shapeDrawable = helper;
      // Applied once at construction; nothing in this class switches the background later.
      helper.applyNormalBackground();
   }

   // Fills in the defaults for the parameters flagged in mask.
   public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public boolean onTextContextMenuItem(int id) {
      boolean handled = super.onTextContextMenuItem(id);
      if (id == android.R.id.paste && this.pasteClear) {
         ;
      }

      return handled;
   }
}
