package app.client.core.login;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * A colour resource id; ContextCompat.getColor gives the colour value.
     */
    public static final int color_BEBEBE = R.color.color_BEBEBE;
}
