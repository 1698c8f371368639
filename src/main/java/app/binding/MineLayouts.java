package app.binding;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class MineLayouts {
    /**
     * Holds the same ids as app.client.android.mine.MineLayouts, since both read one R. These are
     * layout ids, not view ids.
     */
    public static final int activity_setting = R.layout.activity_setting;
    public static final int dialog_zhu_xiao = R.layout.dialog_zhu_xiao;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int fragment_mine_b = R.layout.fragment_mine_b;
    public static final int fragment_mine_c = R.layout.fragment_mine_c;
    public static final int fragment_mine_no_login = R.layout.fragment_mine_no_login;
}
