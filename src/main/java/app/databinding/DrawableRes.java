package app.databinding;

import com.velvoria.android.R;

/**
 * Drawable ids the code reads through this class, set from the app's resource table.
 */
public final class DrawableRes {
    /**
     * Ids copied from R.drawable, matched by name.
     */
    public static final int ic_video_paused = R.drawable.ic_video_paused;
    public static final int ic_video_playing = R.drawable.ic_video_playing;
}
