package app.login;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * color_D31F1F also appears in other ColorRes classes; all resolve to the one R entry.
     */
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_FFA6A6 = R.color.color_FFA6A6;
}
