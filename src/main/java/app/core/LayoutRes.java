/*
 * Gives the layout resource ids of the login screens, the toast, the common and auth dialogs, the
 * progress dialog, the url-change dialog and its item, and the action bars under the names of
 * their layout files, each copied from the matching R.layout field.
 */
package app.core;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class LayoutRes {
    /**
     * Each field holds the same id as the R.layout field of the same name, so renaming or deleting
     * a layout file also means changing the field that reads it.
     */
    public static final int activity_login_code = R.layout.activity_login_code;
    public static final int activity_login_home = R.layout.activity_login_home;
    public static final int activity_login_phone = R.layout.activity_login_phone;
    public static final int base_toast_layout = R.layout.base_toast_layout;
    public static final int common_dialog_fragment = R.layout.common_dialog_fragment;
    public static final int common_dialog_fragment_1 = R.layout.common_dialog_fragment_1;
    public static final int common_dialog_fragment_2 = R.layout.common_dialog_fragment_2;
    public static final int common_dialog_fragment_3 = R.layout.common_dialog_fragment_3;
    public static final int dialog_change_url = R.layout.dialog_change_url;
    public static final int dialog_pdd_auth = R.layout.dialog_pdd_auth;
    public static final int dialog_pdd_auth_callback = R.layout.dialog_pdd_auth_callback;
    public static final int fastkotlindev_dialog_progress = R.layout.fastkotlindev_dialog_progress;
    public static final int item_dialog_change_url = R.layout.item_dialog_change_url;
    public static final int layout_action_bar = R.layout.layout_action_bar;
    public static final int layout_action_option_two_bar = R.layout.layout_action_option_two_bar;
    public static final int test = R.layout.test;
}
