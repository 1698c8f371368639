package app.binding;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * These are colour resource ids, not colour values. Resolve them with ContextCompat.getColor
     * before drawing.
     */
    public static final int color_1E2429 = R.color.color_1E2429;
    public static final int color_40444E = R.color.color_40444E;
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
