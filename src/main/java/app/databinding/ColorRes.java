package app.databinding;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * Each constant is the R.color id of the same name. Entries shared with
     * app.core.ResourceColors read the same resource.
     */
    public static final int color_141414 = R.color.color_141414;
    public static final int color_457AE6 = R.color.color_457AE6;
    public static final int color_646464 = R.color.color_646464;
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_E4EDFF = R.color.color_E4EDFF;
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_F4F4F4 = R.color.color_F4F4F4;
    public static final int color_ff000000 = R.color.color_ff000000;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
