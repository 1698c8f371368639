/*
 * Copies the layout ids of the home page and search screens from R.layout into constants of the
 * same names, so code in this package reads them here; each field equals its R.layout entry and
 * changes with it. The search results have two item layouts, search_result_item_layoutb and
 * search_result_item_layoutc, each with its own id.
 */
package app.databinding3;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class LayoutResources {
    public static final int activity_search_all = R.layout.activity_search_all;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_home_bot_tab = R.layout.fragment_home_bot_tab;
    public static final int fragment_search_result = R.layout.fragment_search_result;
    public static final int home_banner_layout = R.layout.home_banner_layout;
    public static final int home_tab_fragment_item_layoutb = R.layout.home_tab_fragment_item_layoutb;
    public static final int home_tab_item_layout = R.layout.home_tab_item_layout;
    public static final int home_top_recycle_view_xml = R.layout.home_top_recycle_view_xml;
    public static final int home_top_search = R.layout.home_top_search;
    public static final int item_home_top_recycle_view = R.layout.item_home_top_recycle_view;
    public static final int search_fragment_default = R.layout.search_fragment_default;
    public static final int search_result_item_layoutb = R.layout.search_result_item_layoutb;
    public static final int search_result_item_layoutc = R.layout.search_result_item_layoutc;
    public static final int search_view_tag_item = R.layout.search_view_tag_item;
}
