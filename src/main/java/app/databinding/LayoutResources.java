/*
 * Copies layout ids from R.layout into constants of the same names, so binding code in this
 * package reads them here; each field equals its R.layout entry, and renaming a layout resource
 * means changing the matching R reference here as well. The ids cover the share dialogs with their
 * item rows, the common empty, error, footer and loading rows, the refresh header and footer, tab
 * items and the web view screens.
 */
package app.databinding;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class LayoutResources {
    public static final int activity_gallery = R.layout.activity_gallery;
    public static final int activity_video_player = R.layout.activity_video_player;
    public static final int activity_web_test = R.layout.activity_web_test;
    /**
     * Each of the three dialog_bottom_share* layouts has an item_bottom_share* layout with the
     * same suffix further down.
     */
    public static final int dialog_bottom_share = R.layout.dialog_bottom_share;
    public static final int dialog_bottom_share_card = R.layout.dialog_bottom_share_card;
    public static final int dialog_bottom_share_card_with_local = R.layout.dialog_bottom_share_card_with_local;
    public static final int dialog_free_food_tishi = R.layout.dialog_free_food_tishi;
    public static final int dialog_new_share = R.layout.dialog_new_share;
    /**
     * The R reference is spelled as the resource is, triple m included, so correcting the spelling
     * here alone would not compile.
     */
    public static final int dialog_search_commmon = R.layout.dialog_search_commmon;
    public static final int dialog_search_commmon_no_auth = R.layout.dialog_search_commmon_no_auth;
    public static final int gf_common_empty = R.layout.gf_common_empty;
    public static final int gf_common_error = R.layout.gf_common_error;
    public static final int gf_common_footer = R.layout.gf_common_footer;
    /**
     * gf_common_loading is the layout whose binding base class is BaseLoadingDialogBinding.
     */
    public static final int gf_common_loading = R.layout.gf_common_loading;
    public static final int goods_detail_title_tag = R.layout.goods_detail_title_tag;
    public static final int image_title_view = R.layout.image_title_view;
    public static final int item_bottom_share = R.layout.item_bottom_share;
    public static final int item_bottom_share_card = R.layout.item_bottom_share_card;
    public static final int item_bottom_share_card_with_local = R.layout.item_bottom_share_card_with_local;
    public static final int item_channel_tab = R.layout.item_channel_tab;
    public static final int item_data_tab = R.layout.item_data_tab;
    public static final int item_dialog_new_share = R.layout.item_dialog_new_share;
    public static final int jz_layout_custom_std = R.layout.jz_layout_custom_std;
    public static final int my_refresh_footer = R.layout.my_refresh_footer;
    public static final int my_refresh_head = R.layout.my_refresh_head;
    public static final int system_webview_activity_layout = R.layout.system_webview_activity_layout;
    public static final int viewpager_indicator = R.layout.viewpager_indicator;
    public static final int webview_activity_layout = R.layout.webview_activity_layout;
}
