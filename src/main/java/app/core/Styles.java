package app.core;

import com.velvoria.android.R;

/**
 * Style ids the code reads through this class, set from the app's resource table.
 */
public final class Styles {
    /**
     * Both ids come from R.style and follow renames there.
     */
    public static final int AppCompatDialogFragment = R.style.AppCompatDialogFragment;
    public static final int MyDialogActivityStyle = R.style.MyDialogActivityStyle;
}
