package app.goods.mapper;

import com.velvoria.android.R;

/**
 * String ids the code reads through this class, set from the app's resource table.
 */
public final class StringIds {
    /**
     * Field names match R.string, so callers read the same ids as R.
     */
    public static final int expansion = R.string.expansion;
    public static final int pack_up = R.string.pack_up;
}
