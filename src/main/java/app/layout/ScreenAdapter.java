/*
 * Converts sizes taken from a 750-pixel-wide design draft into device pixels and writes them onto
 * views: width, height, size, margins, paddings, drawable padding and text size. Each setter first
 * calls initScale, which computes the ratios once from the screen size and caches them in the
 * static fields. When initScale returns false, the setter does nothing. Every setter multiplies by
 * scaleWidth, heights included; scaleHeight is computed but no setter here reads it. The methods
 * at the end only forward to these setters.
 */
package app.layout;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppApplication;
import app.ui.util.DisplayUtils;

/**
 * 基础view大小设置
 */
public class ScreenAdapter {

    // 全局缩放比值
    public static double scaleWidth = -1.0;

    // 全局纵向缩放比值
    public static double scaleHeight = -1.0;

    /**
     * Starts true and is set false only when the screen size reads below 1. After that, initScale
     * returns false without querying again, so every setter becomes a no-op.
     */
    public static boolean canRetryInit = true;

    // 以750x1334的设计稿为基准计算缩放比值
    public static boolean initScale() {
        // A screen of exactly 750 by 1334 gives ratios of 1.0, and this check returns false, so
        // the setters leave such views unchanged rather than writing the design values.
        if (scaleWidth == 1.0 && scaleHeight == 1.0) {
            return false;
        }
        // 已有有效的缩放比值
        if (scaleHeight > 0.0 || scaleWidth > 0.0) {
            return true;
        }
        // Reached only while both ratios still hold their -1.0 starting value.
        if (!canRetryInit) {
            return false;
        }
        int screenWidth = DisplayUtils.getInstance(AppApplication.instance).getScreenWidth();
        DisplayUtils.getInstance(AppApplication.instance);
        // The height comes from the display metrics of the context held by DisplayUtils, not from
        // a getter like the width.
        int screenHeight = DisplayUtils.appContext.getResources().getDisplayMetrics().heightPixels;
        if (screenHeight < 1 || screenWidth < 1) {
            // A failed read is final, because canRetryInit stays false and later calls return
            // false right away.
            canRetryInit = false;
            Log.e("===autoLayout===", "not get your screen width or height , value less than 1");
            return false;
        }
        // On a 1080 by 1920 screen this gives a scaleWidth of 1.44 and a scaleHeight of about
        // 1.439.
        scaleWidth = screenWidth / 750.0;
        scaleHeight = screenHeight / 1334.0;
        return true;
    }

    public static int scale(int value) {
        ScreenAdapter.initScale();
        // The result of initScale is ignored here. With a ratio of 1.44, 100 gives 144. If no
        // ratio was found, scaleWidth stays -1.0, the product is negative and the floor of 1 is
        // returned; a value of 0 also gives 1.
        return Math.max(1, (int) (value * scaleWidth));
    }

    /**
     * 设置View的宽度
     *
     * @param view       要设置的View
     * @param widthInPx 要设置的宽度（pixel）
     */
    public static void setScaledWidth(View view, int widthInPx) {
        if (view != null) {
            // Negative widths are dropped before scaling, so the negative MATCH_PARENT and
            // WRAP_CONTENT constants cannot be set through this method.
            if (widthInPx < 0) return;
            if (initScale()) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // A view with no layout params, as before it has a parent, is left unchanged.
                if (params == null) return;
                int targetWidth = (int) (widthInPx * scaleWidth);
                // The result is kept at 1 or more: a design width of 0 still sets 1 px, and 660 at
                // a ratio of 1.44 sets 950.
                if (targetWidth < 1) targetWidth = 1;
                params.width = targetWidth;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置View的高度
     *
     * @param view       要设置的View
     * @param heightInPx 要设置的高度（pixel）
     */
    public static void setScaledHeight(View view, int heightInPx) {
        if (view != null) {
            if (heightInPx < 0) return;
            if (initScale()) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) return;
                int targetHeight;
                // This scales by the width ratio, not scaleHeight, so a design square stays
                // square: 80 becomes 115 on a 1080-wide screen whatever the screen height.
                targetHeight = (int) (heightInPx * scaleWidth);
                if (targetHeight < 1) targetHeight = 1;
                params.height = targetHeight;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置View的宽高
     *
     * @param view       要设置的View
     * @param widthInPx  宽（pixel）
     * @param heightInPx 高（pixel）
     */
    public static void setScaledSize(View view, int widthInPx, int heightInPx) {
        if (view != null) {
            if (widthInPx < 0 || heightInPx < 0) return;
            if (initScale()) {
                ViewGroup.LayoutParams params = view.getLayoutParams();

                // Both values are computed and clamped to 1 or more before the null check, and
                // nothing is written when the view has no layout params.
                int targetWidth = (int) (widthInPx * scaleWidth);
                if (targetWidth < 1) targetWidth = 1;

                int targetHeight;
                targetHeight = (int) (heightInPx * scaleWidth);
                if (targetHeight < 1) targetHeight = 1;
                if (params != null) {
                    params.width = targetWidth;
                    params.height = targetHeight;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 设置Margin
     *
     * @param view            要设置的View
     * @param marginInPx 要设置的距离（pixel）
     */
    public static void setScaledMargins(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                // Views whose params are not MarginLayoutParams are skipped silently. Unlike the
                // size setters, the margin setters have no negative check and no floor of 1.
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    int targetMargin = (int) (marginInPx * scaleWidth);
                    int targetTopBottomMargin;
                    // Top and bottom use the same width ratio as left and right, so all four
                    // margins come out equal; for example, 16 gives 23 at 1.44.
                    targetTopBottomMargin = (int) (marginInPx * scaleWidth);

                    params.leftMargin = targetMargin;
                    params.topMargin = targetTopBottomMargin;
                    params.rightMargin = targetMargin;
                    params.bottomMargin = targetTopBottomMargin;

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 左右设置Margin
     *
     * @param view            要设置的View
     * @param marginInPx 距离（pixel）
     */
    public static void setScaledMarginHorizontal(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only left and right are replaced, and the top and bottom margins keep their
                    // current values.
                    params.leftMargin = (int) (marginInPx * scaleWidth);
                    params.rightMargin = (int) (marginInPx * scaleWidth);

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 单独设置左Margin
     *
     * @param view            要设置的View
     * @param marginInPx 距离（pixel）
     */
    public static void setScaledMarginLeft(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.leftMargin = (int) (marginInPx * scaleWidth);

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 单独设置右Margin
     *
     * @param view            要设置的View
     * @param marginInPx 距离（pixel）
     */
    public static void setScaledMarginRight(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Only the right margin is written, and the other three keep their current
                    // values.
                    params.rightMargin = (int) (marginInPx * scaleWidth);

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 单独设置上Margin
     *
     * @param view            要设置的View
     * @param marginInPx 距离（pixel）
     */
    public static void setScaledMarginTop(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Truncation is toward zero: 32 at a ratio of 1.44 gives 46, and a margin of 1
                    // at a ratio below 1 becomes 0.
                    params.topMargin = (int) (marginInPx * scaleWidth);

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 当View的LayoutParams为MarginLayoutParams时 单独设置下Margin
     *
     * @param view            要设置的View
     * @param marginInPx 距离（pixel）
     */
    public static void setScaledMarginBottom(View view, int marginInPx) {
        if (view != null) {
            if (initScale()) {
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // 48 at 1.44 gives 69 px, and a negative design value yields a negative
                    // margin.
                    params.bottomMargin = (int) (marginInPx * scaleWidth);

                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置左右Padding
     *
     * @param view            要设置的View
     * @param paddingInPx 距离（pixel）
     */
    public static void setScaledPaddingHorizontal(View view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                // Only the left and right padding change; top and bottom are read back from the
                // view so they survive. For example, 48 becomes 69 on both sides at 1.44.
                int padding = (int) (paddingInPx * scaleWidth);
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
        }
    }

    /**
     * 设置LeftPadding
     *
     * @param view           要设置的View
     * @param paddingInPx 距离（pixel）
     */
    public static void setScaledPaddingLeft(View view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                int padding = (int) (paddingInPx * scaleWidth);
                // Each single-side padding setter rewrites all four sides with setPadding and
                // passes the three current values back unchanged.
                view.setPadding(padding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * 设置RightPadding
     *
     * @param view            要设置的View
     * @param paddingInPx 距离（pixel）
     */
    public static void setScaledPaddingRight(View view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                int padding = (int) (paddingInPx * scaleWidth);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), padding, view.getPaddingBottom());
            }
        }
    }

    /**
     * 设置TopPadding
     *
     * @param view            要设置的View
     * @param paddingInPx 距离（pixel）
     */

    public static void setScaledPaddingTop(View view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                int padding = (int) (paddingInPx * scaleWidth);
                view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * 设置BottomPadding
     *
     * @param view            要设置的View
     * @param paddingInPx 距离（pixel）
     */
    public static void setScaledPaddingBottom(View view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                // For example, 40 at 1.44 gives 57 px of bottom padding.
                int padding = (int) (paddingInPx * scaleWidth);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
            }
        }
    }

    /**
     * 设置DrawablePadding
     *
     * @param view            要设置的View目前仅支持 TextView以及其子类
     * @param paddingInPx 距离（pixel）
     */
    public static void setScaledDrawablePadding(TextView view, int paddingInPx) {
        if (view != null) {
            if (initScale()) {
                // Only the gap between the text and its compound drawables is scaled, and the
                // drawables themselves are not resized.
                int padding = (int) (paddingInPx * scaleWidth);
                view.setCompoundDrawablePadding(padding);
            }
        }
    }

    /**
     * 设置字体大小
     *
     * @param view       要设置的View
     * @param sizeInPx 字体大小
     */
    public static void setScaledTextSize(View view, int sizeInPx) {
        if (view != null) {
            if (initScale()) {
                // Views that are not TextViews are ignored. The size is set in raw pixels, so the
                // user's font scale does not apply, and it stays a float: 32 at 1.44 becomes 46.08
                // px.
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (sizeInPx * scaleWidth));
                }
            }
        }
    }

    // The other names under which the bindings call the setters above.

    public static void textSize(View view, int value) {
        // Like every method below, this forwards its arguments unchanged with no check of its own,
        // and validation happens in the target setter.
        setScaledTextSize(view, value);
    }

    public static void setTextSize(View view, int value) {
        setScaledTextSize(view, value);
    }

    public static void setTextSizeScaled(View view, int value) {
        setScaledTextSize(view, value);
    }

    public static void adaptTextSize(View view, int value) {
        setScaledTextSize(view, value);
    }

    public static void marginTop(View view, int value) {
        setScaledMarginTop(view, value);
    }

    public static void setMarginTop(View view, int value) {
        setScaledMarginTop(view, value);
    }

    public static void adaptMarginTop(View view, int value) {
        setScaledMarginTop(view, value);
    }

    public static void setDimensionTop(View view, int value) {
        setScaledMarginTop(view, value);
    }

    public static void marginBottom(View view, int value) {
        setScaledMarginBottom(view, value);
    }

    public static void setMarginBottom(View view, int value) {
        setScaledMarginBottom(view, value);
    }

    public static void setDimensionBottom(View view, int value) {
        setScaledMarginBottom(view, value);
    }

    public static void marginLeft(View view, int value) {
        setScaledMarginLeft(view, value);
    }

    public static void setMarginLeft(View view, int value) {
        setScaledMarginLeft(view, value);
    }

    /**
     * Despite their names, this method and setMarginEnd write leftMargin and rightMargin, not the
     * start and end margins.
     */
    public static void setMarginStart(View view, int value) {
        setScaledMarginLeft(view, value);
    }

    public static void adaptMarginLeft(View view, int value) {
        setScaledMarginLeft(view, value);
    }

    public static void setMarginRight(View view, int value) {
        setScaledMarginRight(view, value);
    }

    public static void setMarginEnd(View view, int value) {
        setScaledMarginRight(view, value);
    }

    public static void setDimensionEnd(View view, int value) {
        setScaledMarginRight(view, value);
    }

    public static void setMarginHorizontal(View view, int value) {
        setScaledMarginHorizontal(view, value);
    }

    public static void setHorizontalMargin(View view, int value) {
        setScaledMarginHorizontal(view, value);
    }

    /**
     * height, setHeight, adaptHeight, setDimensionHeight and ScaledHeight all forward to
     * setScaledHeight.
     */
    public static void height(View view, int value) {
        setScaledHeight(view, value);
    }

    public static void setHeight(View view, int value) {
        setScaledHeight(view, value);
    }

    public static void adaptHeight(View view, int value) {
        setScaledHeight(view, value);
    }

    public static void setDimensionHeight(View view, int value) {
        setScaledHeight(view, value);
    }

    public static void ScaledHeight(View view, int value) {
        setScaledHeight(view, value);
    }

    public static void setWidth(View view, int value) {
        setScaledWidth(view, value);
    }

    public static void adaptWidth(View view, int value) {
        setScaledWidth(view, value);
    }

    /**
     * Three names forward to left padding here, and three forward to right padding below.
     */
    public static void paddingLeft(View view, int value) {
        setScaledPaddingLeft(view, value);
    }

    public static void adaptPaddingLeft(View view, int value) {
        setScaledPaddingLeft(view, value);
    }

    public static void setDimensionPaddingLeft(View view, int value) {
        setScaledPaddingLeft(view, value);
    }

    public static void paddingRight(View view, int value) {
        setScaledPaddingRight(view, value);
    }

    public static void adaptPaddingRight(View view, int value) {
        setScaledPaddingRight(view, value);
    }

    public static void setDimensionPaddingRight(View view, int value) {
        setScaledPaddingRight(view, value);
    }

    public static void paddingTop(View view, int value) {
        setScaledPaddingTop(view, value);
    }

    public static void adaptPaddingBottom(View view, int value) {
        setScaledPaddingBottom(view, value);
    }

    public static void setPaddingHorizontal(View view, int value) {
        setScaledPaddingHorizontal(view, value);
    }

    public static void setDimensionPaddingHorizontal(View view, int value) {
        setScaledPaddingHorizontal(view, value);
    }

    /**
     * A negative width or height makes the whole call a no-op, since setScaledSize checks both
     * before scaling.
     */
    public static void size(View view, int width, int height) {
        setScaledSize(view, width, height);
    }

    public static void setSize(View view, int width, int height) {
        setScaledSize(view, width, height);
    }

    public static void adaptSize(View view, int width, int height) {
        setScaledSize(view, width, height);
    }
}
