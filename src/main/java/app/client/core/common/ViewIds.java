package app.client.core.common;

import com.velvoria.android.R;

/**
 * View ids the code reads through this class, set from the app's resource table.
 */
public final class ViewIds {
    /**
     * A view id for findViewById, equal to BaseViewIds.mySmartRefreshLayout.
     */
    public static final int mySmartRefreshLayout = R.id.mySmartRefreshLayout;
}
