package app.client.core.login;

import com.velvoria.android.R;

/**
 * String ids the code reads through this class, set from the app's resource table.
 */
public final class StringRes {
    /**
     * A string resource id, distinct from common StringRes.permission_pricacy_login1.
     */
    public static final int permission_pricacy_login = R.string.permission_pricacy_login;
}
