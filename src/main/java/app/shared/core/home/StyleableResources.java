package app.shared.core.home;

import com.velvoria.android.R;

/**
 * Attribute arrays and indices the code reads through this class, set from the app's resource table.
 */
public final class StyleableResources {
    /**
     * TagFlowLayout's attribute array; TagFlowLayout_tag_gravity below is an index into the array
     * read with it.
     */
    public static final int[] TagFlowLayout = R.styleable.TagFlowLayout;
    public static final int TagFlowLayout_tag_gravity = R.styleable.TagFlowLayout_tag_gravity;

    private StyleableResources() {
    }
}
