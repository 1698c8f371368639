/*
 * Gathers the order screens' layout ids for code in this package. Each field copies the R.layout
 * entry of the same name.
 */
package app.order.databinding;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class OrderLayouts {
    /**
     * Values come from R at build time. A layout removed or renamed in resources makes this line
     * fail to compile, not fail at run time.
     */
    public static final int activity_order_search = R.layout.activity_order_search;
    public static final int dialog_order_search_type = R.layout.dialog_order_search_type;
    public static final int fragment_order_list = R.layout.fragment_order_list;
    public static final int fragment_order_manage = R.layout.fragment_order_manage;
    public static final int fragment_order_manage_child = R.layout.fragment_order_manage_child;
    public static final int item_order = R.layout.item_order;
    public static final int item_order_child_tab = R.layout.item_order_child_tab;
    public static final int item_order_expand = R.layout.item_order_expand;
    public static final int item_order_head_tip = R.layout.item_order_head_tip;
    public static final int layout_order_empty = R.layout.layout_order_empty;
    public static final int layout_order_expand = R.layout.layout_order_expand;
}
