package app.databinding3;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    public static final int color_353535 = R.color.color_353535;
    public static final int color_969696 = R.color.color_969696;
    public static final int color_BEBEBE = R.color.color_BEBEBE;
    public static final int color_D31F1F = R.color.color_D31F1F;
    /**
     * color_E6E6E6 and color_e6e6e6 are two distinct resource names. Names are case-sensitive, so
     * each needs its own entry.
     */
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_e6e6e6 = R.color.color_e6e6e6;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_trans = R.color.color_trans;
    public static final int color_white = R.color.color_white;
}
