/*
 * Defines the three tabs of the main screen, each tying a position to a title string, an icon
 * selector and the fragment class shown for it.
 */
package h.j.a.main;

import com.velvoria.android.R;

import app.home.sliding.HomeFragment;
import app.mine.ui.MineFragment;
import app.order.manage.OrderManageFragment;

public enum MainTab {
    HOME(0, R.string.title_home, R.drawable.home_selector, HomeFragment.class),
    ORDER(1, R.string.title_order_manager, R.drawable.order_manager_selector, OrderManageFragment.class),
    MINE(2, R.string.title_mine, R.drawable.mine_selector, MineFragment.class);

    public final Class<?> fragmentClass;

    public final int iconRes;
    /**
     * Here index equals ordinal() (0, 1, 2), but it is stored separately, so reordering the
     * constants does not change it.
     */
    public final int index;

    public final int titleRes;

    private MainTab(int index2, int titleRes2, int iconRes2, Class<?> fragmentClass2) {
        index = index2;
        titleRes = titleRes2;
        iconRes = iconRes2;
        fragmentClass = fragmentClass2;
    }
}
