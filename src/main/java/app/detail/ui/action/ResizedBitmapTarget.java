/*
 * A Glide target that waits for a decoded bitmap, resizes the image view from the screen width and
 * the bitmap's proportions, and then starts a second Glide load of the stored tag's string form
 * into that same view as a drawable. The bitmap from the first load only supplies dimensions; it
 * is never set on the view.
 */
package app.detail.ui.action;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final  class ResizedBitmapTarget extends SimpleTarget {
    public final ImageView imageView;
    public final Object imageTag;

    // Sizes the view from the screen width and the bitmap's proportions, then loads the image into it.
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "resource");
        // Screen width in pixels comes from the default display of the activity that owns the
        // view, so the view must be attached to an activity.
        int width = BindingAdapters.getActivity(imageView).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutParams, "view.getLayoutParams()");
        // Width is the full display width minus a 48-unit margin converted by the screen adapter.
        layoutParams.width = width - ScreenAdapter.scale(48);
        float scaledScreenWidth = (float) (((double) width) * 0.1d);
        float scaledBitmapWidth = (float) (((double) bitmap.getWidth()) * 0.1d);
        float bitmapHeight = (float) bitmap.getHeight();
        // The two 0.1 factors cancel, so the ratio is screen width over bitmap width, taken from
        // the full display width rather than the reduced view width; e.g. a 1080-pixel screen and
        // a 540×300 bitmap give ratio 2.0 and height 600. A zero bitmap width makes the ratio
        // infinite, and the int cast then yields Integer.MAX_VALUE.
        float ratio = scaledScreenWidth / scaledBitmapWidth;
        layoutParams.height = (int) (ratio * bitmapHeight);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView = this.imageView;
        RequestManager requestManager = Glide.with(imageView == null ? null : imageView.getContext());
        // String.valueOf turns a null tag into the text "null", so the tag is always loaded
        // through its string form.
        String source = String.valueOf(imageTag);
        if (requestManager != null) {
            requestManager.as(Drawable.class).load(source).into(imageView);
        } else {
            throw null;
        }
    }

    public ResizedBitmapTarget(ImageView imageView, Object imageTag) {
        this.imageView = imageView;
        this.imageTag = imageTag;
    }
}
