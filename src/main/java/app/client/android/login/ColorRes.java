package app.client.android.login;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * These are resource ids, not colours. ContextCompat.getColor turns them into colour values.
     */
    public static final int color_969696 = R.color.color_969696;
    public static final int color_BEBEBE = R.color.color_BEBEBE;
    public static final int color_D31F1F = R.color.color_D31F1F;
}
