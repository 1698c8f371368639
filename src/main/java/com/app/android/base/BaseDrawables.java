package com.app.android.base;

import com.velvoria.android.R;

/**
 * Drawable ids the code reads through this class, set from the app's resource table.
 */
public final class BaseDrawables {
    /**
     * The drawable id mine_velvoria_logo, taken from the app's resource table.
     */
    public static final int mine_velvoria_logo = R.drawable.mine_velvoria_logo;
}
