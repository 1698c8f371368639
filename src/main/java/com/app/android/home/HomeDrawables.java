package com.app.android.home;

import com.velvoria.android.R;

/**
 * Drawable ids the code reads through this class, set from the app's resource table.
 */
public final class HomeDrawables {
    /**
     * The drawable id search_empty_img, taken from the app's resource table.
     */
    public static final int search_empty_img = R.drawable.search_empty_img;
}
