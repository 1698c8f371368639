/*
 * Builds GradientDrawable backgrounds for one view in three styles, normal, pressed and selected,
 * and applies whichever one is asked for. cornerRadius, cornerRadii and strokeWidth are read when
 * a style is built, so they must be set before the set*Style calls. setNormalStyle also stores its
 * colors as defaults that the later pressed and selected styles fall back to when given 0. Each
 * apply method sets its stored drawable as the background and does nothing while it is still null.
 */
package app.ui.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeDrawableHelper {
    public float cornerRadius;
    public float[] cornerRadii;
    public int defaultFillColor;
    public Drawable normalDrawable;
    public Drawable pressedDrawable;
    public Drawable selectedDrawable;
    public final View shapeView;
    public int strokeColor;
    public int strokeWidth;

    public ShapeDrawableHelper(View view) {
        Intrinsics.checkNotNullParameter(view, "shapeView");
        this.shapeView = view;
    }

    /**
     * A GradientDrawable passed in is changed in place and returned; any other drawable, or null,
     * is replaced by a new one.
     */
    public final Drawable buildDrawable(Drawable drawable, int strokeColor, int fillColor) {
        float[] fArr;
        int color;
        // Zero means unset for both colors, so both unset returns the input unchanged, possibly
        // null.
        if (fillColor == 0 && strokeColor == 0) {
            return drawable;
        }
        GradientDrawable gradientDrawable = drawable instanceof GradientDrawable ? (GradientDrawable) drawable : null;
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        // A positive uniform radius wins; the per-corner array is used only with exactly 8 values,
        // so a 4-value array sets no corners.
        if (this.cornerRadius > 0.0f) {
            gradientDrawable.setCornerRadius(this.cornerRadius);
        } else if (!(this.cornerRadii == null || (fArr = this.cornerRadii) == null)) {
            Intrinsics.checkNotNull(fArr);
            if (fArr.length == 8) {
                gradientDrawable.setCornerRadii(this.cornerRadii);
            }
        }
        if (fillColor == 0) {
            color = this.defaultFillColor;
        } else {
            color = fillColor;
        }
        // After setNormalStyle(red, white), setPressedStyle(0, grey) gives a red stroke with grey
        // fill.
        if (strokeColor == 0) {
            strokeColor = this.strokeColor;
        }
        // strokeWidth defaults to 0 until set.
        gradientDrawable.setStroke(this.strokeWidth, strokeColor);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Call this before the other styles, since it sets the colors they fall back to.
     */
    public final ShapeDrawableHelper setNormalStyle(int strokeColor, int fillColor) {
        this.strokeColor = strokeColor;
        this.defaultFillColor = fillColor;
        this.normalDrawable = buildDrawable(this.normalDrawable, strokeColor, fillColor);
        return this;
    }

    public final ShapeDrawableHelper setPressedStyle(int strokeColor, int fillColor) {
        this.pressedDrawable = buildDrawable(this.pressedDrawable, strokeColor, fillColor);
        return this;
    }

    public final ShapeDrawableHelper setSelectedStyle(int strokeColor, int fillColor) {
        this.selectedDrawable = buildDrawable(this.selectedDrawable, strokeColor, fillColor);
        return this;
    }

    public final void applyBackground(Drawable drawable) {
        if (drawable != null) {
            this.shapeView.setBackground(drawable);
        }
    }

    public final void applySelectedBackground() {
        Drawable drawable = this.selectedDrawable;
        if (drawable != null) {
            this.selectedDrawable = drawable;
            applyBackground(this.selectedDrawable);
        }
    }

    public final void applyPressedBackground() {
        Drawable drawable = this.pressedDrawable;
        if (drawable != null) {
            this.pressedDrawable = drawable;
            applyBackground(this.pressedDrawable);
        }
    }

    public final void applyNormalBackground() {
        Drawable drawable = this.normalDrawable;
        if (drawable != null) {
            this.normalDrawable = drawable;
            applyBackground(this.normalDrawable);
        }
    }
}
