package app.core;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ResourceColors {
    /**
     * Each constant is the R.color id of the same name, so a colour resource renamed in the table
     * must be renamed here too.
     */
    public static final int color_3D6CCC = R.color.color_3D6CCC;
    public static final int color_457AE6 = R.color.color_457AE6;
    public static final int color_D31F1F = R.color.color_D31F1F;
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_F4F4F4 = R.color.color_F4F4F4;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_trans = R.color.color_trans;
}
