package app.order.databinding;

import com.velvoria.android.R;

/**
 * Drawable ids the code reads through this class, set from the app's resource table.
 */
public final class DrawableRes {
    /**
     * OrderItemBindingImpl shows ic_arrow_order_up for an expanded row and ic_arrow_order
     * otherwise.
     */
    public static final int ic_arrow_order = R.drawable.ic_arrow_order;
    public static final int ic_arrow_order_up = R.drawable.ic_arrow_order_up;
    public static final int ic_order_hide_data = R.drawable.ic_order_hide_data;
    public static final int ic_order_show_data = R.drawable.ic_order_show_data;
    /**
     * ic_order_tui is used for buyStatus 1, text_order_mai for any other value.
     */
    public static final int ic_order_tui = R.drawable.ic_order_tui;
    public static final int text_order_mai = R.drawable.text_order_mai;
}
