package app.goods.mapper;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorIds {
    /**
     * The fields share the R names, so callers can use this class or R with the same name; each
     * value must follow R if a resource is renamed.
     */
    public static final int color_AE6A0E = R.color.color_AE6A0E;
    public static final int color_BA1B1B = R.color.color_BA1B1B;
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_E6D8D7 = R.color.color_E6D8D7;
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_FBF3DC = R.color.color_FBF3DC;
    public static final int color_FEEFEE = R.color.color_FEEFEE;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
