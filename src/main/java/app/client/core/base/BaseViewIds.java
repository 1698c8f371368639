package app.client.core.base;

import com.velvoria.android.R;

/**
 * View ids the code reads through this class, set from the app's resource table.
 */
public final class BaseViewIds {
    /**
     * Same value as app.client.core.common.ViewIds.mySmartRefreshLayout, since both read one R.
     */
    public static final int mySmartRefreshLayout = R.id.mySmartRefreshLayout;
}
