package app.order.databinding;

import com.velvoria.android.R;

/**
 * View ids the code reads through this class, set from the app's resource table.
 */
public final class IdRes {
    /**
     * Field names match R.id, so each value is that view id.
     */
    public static final int mySmartRefreshLayout = R.id.mySmartRefreshLayout;
    public static final int order_pager = R.id.order_pager;
    public static final int viewPager = R.id.viewPager;
}
