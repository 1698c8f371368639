package app.mine;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class MineColors {
    /**
     * Field names match R.color, so every value is the R id itself.
     */
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_F4F4F4 = R.color.color_F4F4F4;
}
