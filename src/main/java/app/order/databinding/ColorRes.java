package app.order.databinding;

import com.velvoria.android.R;

/**
 * Colour ids the code reads through this class, set from the app's resource table.
 */
public final class ColorRes {
    /**
     * OrderItemBindingImpl passes E6E6E6, F4F4F4 and FFFFFF from here to the row's setShape calls.
     */
    public static final int color_141414 = R.color.color_141414;
    public static final int color_969696 = R.color.color_969696;
    public static final int color_DCDCDC = R.color.color_DCDCDC;
    public static final int color_E6E6E6 = R.color.color_E6E6E6;
    public static final int color_F4F4F4 = R.color.color_F4F4F4;
    public static final int color_FC890B = R.color.color_FC890B;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
