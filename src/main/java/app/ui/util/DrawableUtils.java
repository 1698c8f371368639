/*
 * Builds GradientDrawable backgrounds: two-colour linear gradients running left-to-right or
 * top-to-bottom, and rectangles with optional stroke and fill, all with per-corner radii. The
 * stroked rectangle converts its width from dp through DisplayUtils. getColor resolves a colour
 * resource through the application object held by AppApplication and falls back to the raw
 * argument.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.core.AppApplication;

import androidx.core.content.ContextCompat;

import java.util.Objects;

/**
 * Drawable工具类
 */
public class DrawableUtils {
    public Context context;
    public static DrawableUtils instance;

    public DrawableUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context.
     */
    public static DrawableUtils getInstance(Context context) {

        if (instance == null) {
            instance = new DrawableUtils(context);
        }
        return instance;
    }

    /**
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * @param radii      圆角半径
     * @return GradientDrawable 可绘制对象
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalGradient(int startColor, int endColor, float[] radii) {
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }


    /**
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * @param radii      圆角半径
     * @return GradientDrawable 可绘制对象
     */
    @SuppressLint("WrongConstant")
    public Drawable createVerticalGradient(int startColor, int endColor, float[] radii) {
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }

    /**
     * @param strokeWidth   边框宽度(dp)
     * @param strokeColorId 边框颜色
     * @param solidColorId  背景颜色
     * @param cornerRadii   圆角半径
     * @return Drawable 可绘制对象
     */
    public Drawable createStrokedRoundRect(float strokeWidth, int strokeColorId, int solidColorId,
                                           float[] cornerRadii) {
        // Any exception during setup is swallowed, so the caller gets the drawable configured only
        // up to the failing step.
        GradientDrawable drawable = new GradientDrawable();
        try{
            drawable.setShape(GradientDrawable.RECTANGLE);
            // The two colour arguments are applied directly as colour values, not resolved as
            // resources; 0 skips the stroke or the fill.
            if (strokeColorId != 0) {
                // Called for its side effect of setting DisplayUtils.appContext, which the next
                // line reads; 1 dp at density 3 gives 3.5, truncated to a 3-pixel stroke.
                DisplayUtils.getInstance(context);
                int width = (int) (DisplayUtils.getDensity(DisplayUtils.appContext) * strokeWidth + 0.5);
                drawable.setStroke(width, strokeColorId);
            }
            if (solidColorId != 0) {
                drawable.setColor(solidColorId);
            }
            drawable.setCornerRadii(cornerRadii);
        }catch (Exception e){
        }
        return drawable;
    }
    /**
     * 获取颜色
     */
    public static Integer getColor(int color) {
        // Treats the argument as a colour resource id; if the lookup throws for any reason, such
        // as an unknown id or no application instance, the argument itself is returned as the
        // colour.
        try {
            AppApplication application = AppApplication.instance;
            Objects.requireNonNull(application);
            Context context = application;
            return Integer.valueOf(ContextCompat.getColor(context, color));
        } catch (Throwable tx) {
            return color;
        }
    }
}
