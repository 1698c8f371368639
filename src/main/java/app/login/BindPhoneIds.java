package app.login;

import com.velvoria.android.R;

/**
 * View ids the code reads through this class, set from the app's resource table.
 */
public final class BindPhoneIds {
    /**
     * The same R.id value as app.mobile.client.login.BindPhoneIds.bindPhoneTitle.
     */
    public static final int bindPhoneTitle = R.id.bindPhoneTitle;
}
