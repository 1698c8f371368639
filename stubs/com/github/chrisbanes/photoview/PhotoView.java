// Stand-in for PhotoView (com.github.chrisbanes.photoview, not on Maven Central): an ImageView that
// shows the whole picture centred in the view; no zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * Only this one-argument constructor exists, so unlike PhotoView, which also takes an
     * AttributeSet, this view cannot be inflated from a layout.
     */
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
