/*
 * Binding adapters and small view helpers for the layouts and view models: click wiring, shape
 * backgrounds, visibility and scroll flags, Glide image loading, coupon tag labels, order detail
 * rows, activity lookups, an MD5 helper and the opening of a download target. Many public methods
 * only forward to one implementation (setOnClick, setShapeBackground, setNestedScrollingEnabled,
 * setTextBold, setCouponTags or a loadImage overload), so a change to that one reaches every name
 * that forwards to it. Lengths pass through ScreenAdapter.scale before use, and the url overload
 * of loadImage asks isActivityInvalid before starting a Glide request.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvoria.android.entity.common.CouponTagBean;
import com.velvoria.android.order.bean.OrderExpandBean;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import app.layout.ScreenAdapter;

/**
 * The binding adapters and small helpers that the bindings and view models call. Sizes are in the
 * design units that ScreenAdapter scales; colours passed as resources are colour resource ids.
 */
public final class BindingAdapters {

    /** Image shapes for loadImage: a circle, the two left corners rounded, all corners rounded. */
    public static final int IMAGE_CIRCLE = 1;
    /**
     * Any other shape value, 0 included, loads the image uncut; the two rounded shapes also need a
     * radius above 0 in loadImage, else they load uncut too.
     */
    public static final int IMAGE_ROUND_LEFT = 3;
    public static final int IMAGE_ROUND = 5;

    /**
     * Only static members, so the class is never instantiated.
     */
    private BindingAdapters() {
    }

    // Clicks

    public static void setOnClick(View view, View.OnClickListener listener) {
        // A null view is skipped without error; a null listener clears the click listener the view
        // had.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Forwards to setOnClick; setClick and bindClick below do the same.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    // Shape backgrounds

    /**
     * A rounded background: radius for all corners, or the four corner radii when radius is 0.
     * With useStateColors the fill is solidColor, and pressedColor while pressed (the raw colour
     * values are used where a resource is 0); otherwise it is a gradient from startColor to
     * endColor in the given GradientDrawable.Orientation. A stroke is drawn when strokeWidth > 0.
     */
    public static void setShapeBackground(View view, int radius, int topLeft, int topRight, int bottomLeft,
                                          int bottomRight, int orientation, int solidColor, int solidColorValue,
                                          int pressedColor, int pressedColorValue, int startColor, int endColor,
                                          boolean useStateColors, int strokeColor, float strokeWidth) {
        // Nothing is set for a null view; the view keeps its old background.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // A positive radius wins over the four corner values: radius 8 rounds all corners by
        // scale(8); radius 0 with topLeft 10 and the rest 0 rounds only the top-left corner.
        float[] radii = radius > 0
                ? corners(radius, radius, radius, radius)
                : corners(topLeft, topRight, bottomLeft, bottomRight);
        // A strokeColor of 0 gives the colour value 0, since no raw stroke value is taken.
        int stroke = color(context, strokeColor, 0);
        // strokeWidth is multiplied by the screen density and rounded, with at least 1 px: 0.5 at
        // density 3 gives round(1.5) = 2 px, and 0.2 at density 2 gives round(0.4) = 0, raised to
        // 1.
        int strokePx = strokeWidth > 0 ? Math.max(1, Math.round(strokeWidth * context.getResources().getDisplayMetrics().density)) : 0;
        // Both gradient stops get the same colour below, so each state draws a flat fill.
        if (useStateColors) {
            int normal = color(context, solidColor, solidColorValue);
            int pressed = color(context, pressedColor, pressedColorValue);
            StateListDrawable states = new StateListDrawable();
            // The pressed entry must be added before the empty state set, because
            // StateListDrawable takes the first entry that matches and the empty set matches every
            // state.
            states.addState(new int[]{android.R.attr.state_pressed}, shape(radii, new int[]{pressed, pressed}, orientation, stroke, strokePx));
            states.addState(new int[]{}, shape(radii, new int[]{normal, normal}, orientation, stroke, strokePx));
            view.setBackground(states);
        } else {
            // A startColor of 0 gives the colour value 0 as the start.
            int start = color(context, startColor, 0);
            // An endColor of 0 repeats the start colour, giving a flat fill instead of a gradient.
            int end = endColor == 0 ? start : color(context, endColor, 0);
            view.setBackground(shape(radii, new int[]{start, end}, orientation, stroke, strokePx));
        }
    }

    /**
     * Forwards every argument unchanged to setShapeBackground, as do the other shape methods down
     * to setBgDrawable.
     */
    public static void setBackgroundStyle(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                          int orientation, int solidColor, int solidColorValue, int pressedColor,
                                          int pressedColorValue, int startColor, int endColor, boolean useStateColors,
                                          int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setShape(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                int orientation, int solidColor, int solidColorValue, int pressedColor, int pressedColorValue,
                                int startColor, int endColor, boolean useStateColors, int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setRoundBackground(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                          int orientation, int solidColor, int solidColorValue, int pressedColor,
                                          int pressedColorValue, int startColor, int endColor, boolean useStateColors,
                                          int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setBackground(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                     int orientation, int solidColor, int solidColorValue, int pressedColor, int pressedColorValue,
                                     int startColor, int endColor, boolean useStateColors, int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setBackgroundShape(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                          int orientation, int solidColor, int solidColorValue, int pressedColor,
                                          int pressedColorValue, int startColor, int endColor, boolean useStateColors,
                                          int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void bindShape(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                 int orientation, int solidColor, int solidColorValue, int pressedColor, int pressedColorValue,
                                 int startColor, int endColor, boolean useStateColors, int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setShapeStyle(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                     int orientation, int solidColor, int solidColorValue, int pressedColor, int pressedColorValue,
                                     int startColor, int endColor, boolean useStateColors, int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void bindHomeTopStyle(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                        int orientation, int solidColor, int solidColorValue, int pressedColor,
                                        int pressedColorValue, int startColor, int endColor, boolean useStateColors,
                                        int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    public static void setBgDrawable(View view, int radius, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                     int orientation, int solidColor, int solidColorValue, int pressedColor, int pressedColorValue,
                                     int startColor, int endColor, boolean useStateColors, int strokeColor, float strokeWidth) {
        setShapeBackground(view, radius, topLeft, topRight, bottomLeft, bottomRight, orientation, solidColor, solidColorValue,
                pressedColor, pressedColorValue, startColor, endColor, useStateColors, strokeColor, strokeWidth);
    }

    /**
     * Values of 0 or below become 0 (a square corner). setCornerRadii takes x and y pairs in the
     * order top-left, top-right, bottom-right, bottom-left, so bottomRight is placed before
     * bottomLeft in the array.
     */
    private static float[] corners(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        float tl = topLeft > 0 ? ScreenAdapter.scale(topLeft) : 0;
        float tr = topRight > 0 ? ScreenAdapter.scale(topRight) : 0;
        float bl = bottomLeft > 0 ? ScreenAdapter.scale(bottomLeft) : 0;
        float br = bottomRight > 0 ? ScreenAdapter.scale(bottomRight) : 0;
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    /**
     * A resource id of 0 means no resource, and the raw colour value is returned as it is.
     */
    private static int color(Context context, int colorRes, int colorValue) {
        return colorRes != 0 ? ContextCompat.getColor(context, colorRes) : colorValue;
    }

    private static GradientDrawable shape(float[] radii, int[] colors, int orientation, int strokeColor, int strokePx) {
        GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
        // The orientation indexes GradientDrawable.Orientation.values(): a negative value is
        // clamped to 0 (TOP_BOTTOM), and a value past the last wraps by modulo, so 9 among the 8
        // orientations selects index 1.
        GradientDrawable drawable = new GradientDrawable(orientations[Math.max(0, orientation) % orientations.length], colors);
        drawable.setCornerRadii(radii);
        // With no stroke width the drawable gets no border at all.
        if (strokePx > 0) {
            drawable.setStroke(strokePx, strokeColor);
        }
        return drawable;
    }

    // Visibility and state

    public static void setVisible(View view, Boolean visible) {
        if (view != null) {
            // Null and false both hide the view with GONE, so it takes no layout space; only true
            // shows it.
            view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    public static void setNestedScrollingEnabled(View view, Boolean enabled) {
        if (view != null) {
            // Null counts as false, so nested scrolling is turned off unless enabled is true.
            view.setNestedScrollingEnabled(Boolean.TRUE.equals(enabled));
        }
    }

    public static void setNestedScrolling(View view, Boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    public static void setNestedScroll(View view, Boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    public static void setNestedScrollEnabled(View view, Boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    public static void setRecyclerEnabled(RecyclerView view, Boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    public static void setListEnabled(RecyclerView view, Boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    /**
     * Takes a primitive boolean, which is boxed on the way to setNestedScrollingEnabled.
     */
    public static void setFlag(View view, boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }

    public static void setEnabledFlag(View view, Boolean enabled) {
        if (view != null) {
            // Null counts as false, so the view is disabled unless enabled is true.
            view.setEnabled(Boolean.TRUE.equals(enabled));
        }
    }

    // Images

    public static void loadImage(ImageView view, String url) {
        // Radius 0 and shape 0 load the image uncut.
        loadImage(view, url, 0, 0);
    }

    public static void loadImage(ImageView view, String url, int shape) {
        loadImage(view, url, 0, shape);
    }

    /**
     * Loads url into view through Glide, cut to the shape (IMAGE_CIRCLE, IMAGE_ROUND_LEFT or
     * IMAGE_ROUND with the given corner radius); an empty url clears the view.
     */
    public static void loadImage(ImageView view, String url, int radius, int shape) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The old image is cleared so a reused view does not go on showing the image of an
            // earlier url.
            view.setImageDrawable(null);
            return;
        }
        // A request is not started for a finishing or destroyed activity, since Glide refuses to
        // load for a destroyed activity.
        if (isActivityInvalid(view.getContext())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        // The radius is turned into pixels once and used by both rounded shapes.
        int corner = radius > 0 ? ScreenAdapter.scale(radius) : 0;
        if (shape == IMAGE_CIRCLE) {
            request = request.transform(new CircleCrop());
        } else if (shape == IMAGE_ROUND_LEFT && corner > 0) {
            // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so only
            // the two left corners are rounded.
            request = request.transform(new GranularRoundedCorners(corner, 0, 0, corner));
        } else if (shape == IMAGE_ROUND && corner > 0) {
            request = request.transform(new RoundedCorners(corner));
        }
        request.into(view);
    }

    /**
     * The context argument is not read; the view's own context decides validity.
     */
    public static void loadImage(ImageView view, String url, int radius, int shape, Context context) {
        loadImage(view, url, radius, shape);
    }

    public static void loadRoundedImage(ImageView view, String url, int radius, int shape) {
        loadImage(view, url, radius, shape);
    }

    public static void loadRoundImage(ImageView view, String url, int radius, int shape) {
        loadImage(view, url, radius, shape);
    }

    public static void loadImageWithOptions(ImageView view, String url, int radius, int shape) {
        loadImage(view, url, radius, shape);
    }

    public static void loadShapedImage(ImageView view, String url, int shape) {
        loadImage(view, url, 0, shape);
    }

    public static void loadCircleImage(ImageView view, String url, int shape) {
        loadImage(view, url, 0, shape);
    }

    public static void setMineInfoImage(ImageView view, String url, int shape) {
        loadImage(view, url, 0, shape);
    }

    public static void loadImageUrl(ImageView view, String url) {
        loadImage(view, url, 0, 0);
    }

    /**
     * A drawable resource id is shown as it is; a string is loaded as an image url.
     */
    public static void setIcon(ImageView view, Object icon) {
        // Nothing happens for a null view.
        if (view == null) {
            return;
        }
        if (icon instanceof Integer) {
            // An Integer is taken as a drawable resource id and set directly, with no Glide
            // request and no activity check.
            view.setImageResource((Integer) icon);
        } else if (icon instanceof String) {
            loadImage(view, (String) icon);
        } else {
            // Null and any other type clear the image.
            view.setImageDrawable(null);
        }
    }

    public static void setDrawable(View view, Drawable drawable) {
        // An ImageView gets the drawable as its image; any other view gets it as its background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static void setTintColor(ImageView view, int color) {
        if (view != null) {
            // color is a colour value, not a resource id, and the same tint applies in every
            // state.
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
        }
    }

    // Text

    public static void setTextBold(TextView view, Boolean bold) {
        if (view != null) {
            // Null counts as false and gives the normal style; the default typeface replaces any
            // custom font the view had.
            view.setTypeface(Typeface.defaultFromStyle(Boolean.TRUE.equals(bold) ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public static void setBold(TextView view, Boolean bold) {
        setTextBold(view, bold);
    }

    /**
     * Shows one small label per coupon tag, in the tag's colours and corner.
     */
    public static void setCouponTags(ViewGroup container, List<CouponTagBean> tags) {
        if (container == null) {
            return;
        }
        // Old labels are removed first so binding again does not stack them; a null list leaves
        // the container empty.
        container.removeAllViews();
        if (tags == null) {
            return;
        }
        Context context = container.getContext();
        for (CouponTagBean tag : tags) {
            TextView label = new TextView(context);
            // When there is highlight text, it is put directly before the tag text with no
            // separator.
            label.setText(TextUtils.isEmpty(tag.getHighLightText()) ? tag.getText() : tag.getHighLightText() + tag.getText());
            // Plain setTextSize is in sp, so the labels follow the user's font scale.
            label.setTextSize(10);
            int padding = ScreenAdapter.scale(6);
            label.setPadding(padding, 0, padding, 0);
            GradientDrawable background = new GradientDrawable();
            try {
                label.setTextColor(tag.returnTextColor());
                background.setColor(tag.returnBgColor());
                if (!TextUtils.isEmpty(tag.getBorderColor())) {
                    // The border is 1 px wide and is drawn only when the tag gives a border colour
                    // string.
                    background.setStroke(1, android.graphics.Color.parseColor(tag.getBorderColor()));
                }
            } catch (IllegalArgumentException ignored) {
                // a tag whose colours don't parse keeps the default colours
            }
            // The tag's corner is in design units, scaled like other lengths here.
            background.setCornerRadius(ScreenAdapter.scale(tag.getCorner()));
            label.setBackground(background);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each label gets a right margin, which keeps labels apart in a row.
            params.rightMargin = ScreenAdapter.scale(8);
            container.addView(label, params);
        }
    }

    public static void setTags(ViewGroup container, List<CouponTagBean> tags) {
        setCouponTags(container, tags);
    }

    // Order detail rows

    public static OrderExpandBean orderNoItem(String orderNo) {
        // Only the order number row shows the copy action; the income and creation time rows pass
        // false.
        return expandItem("订单编号", orderNo, true);
    }

    public static OrderExpandBean incomeItem(String incomeInfo) {
        return expandItem("预估佣金", incomeInfo, false);
    }

    public static OrderExpandBean createTimeItem(String createTime) {
        return expandItem("创建时间", createTime, false);
    }

    /**
     * A new bean is built on each call, holding the label, the content as given, null included,
     * and the copy flag.
     */
    private static OrderExpandBean expandItem(String name, String content, boolean copy) {
        OrderExpandBean bean = new OrderExpandBean();
        bean.setName(name);
        bean.setContent(content);
        bean.setShowCopy(copy);
        return bean;
    }

    // Helpers

    /**
     * The activity behind a view or context, following the wrapper contexts; null when there is
     * none.
     */
    public static Activity getActivity(Object viewOrContext) {
        // A View is read through its context; null gives null here and then a null result, and any
        // other type throws ClassCastException.
        Context context = viewOrContext instanceof View ? ((View) viewOrContext).getContext() : (Context) viewOrContext;
        // Each wrapper's base context is followed until an Activity is found: a theme wrapper
        // around an activity yields that activity, while the application context's chain ends
        // without one and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityInvalid(Object activityOrContext) {
        Activity activity = activityOrContext instanceof Activity ? (Activity) activityOrContext
                : activityOrContext instanceof Context ? getActivity(activityOrContext) : null;
        // With no activity behind it, a Context, such as the application context, counts as valid
        // and anything else, null included, as invalid; with an activity the answer is whether it
        // is finishing or destroyed.
        return activity == null ? !(activityOrContext instanceof Context) : activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * The file name at the end of a url's path, without the query.
     */
    public static String getNameFromUrl(String url) {
        // The last path segment leaves out the query: a url whose path is /a/b.png with the query
        // x=1 gives b.png; a null url or an empty path gives "".
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String getStringMD5(String text) {
        try {
            // A null text throws NullPointerException here, which the catch below turns into
            // IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // The signum 1 reads the digest as a positive number, and %032x puts back the leading
            // zeros that BigInteger drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An image given either as a drawable resource id or as a url (UserInfo.returnAvatar), cut to
     * the shape as loadImage does.
     */
    public static void loadImage(ImageView view, Object image, int shape) {
        // The Integer branch checks the view and activity itself, since it does not go through the
        // url overload.
        if (image instanceof Integer) {
            if (view == null || isActivityInvalid(view.getContext())) {
                return;
            }
            // A resource id gets only the circle cut; every other shape loads uncut, because this
            // overload has no radius.
            RequestBuilder<Drawable> request = Glide.with(view).load((Integer) image);
            (shape == IMAGE_CIRCLE ? request.transform(new CircleCrop()) : request).into(view);
        } else {
            // Anything other than an Integer is cast to String: null goes on to clear the view,
            // while another type throws ClassCastException.
            loadImage(view, (String) image, 0, shape);
        }
    }

    public static void setMineInfoImage(ImageView view, Object image, int shape) {
        loadImage(view, image, shape);
    }

    // Downloads

    /**
     * Opens where a streamed download (app.download.StreamDownloader) is written: the Uri that the
     * location makes for the content type, a file for a file: Uri, else the content resolver's
     * stream on it.
     */
    public static app.download.Destination createDestination(app.download.DownloadLocation location, String contentType)
            throws java.io.IOException {
        // The location chooses the Uri from the content type; null means it has nowhere to write,
        // and the download fails with IOException.
        Uri uri = location.createUri(contentType);
        if (uri == null) {
            throw new java.io.IOException("下载出错");
        }
        // A file Uri is written through a plain File, with missing parent directories made first
        // so FileOutputStream can create the file.
        if ("file".equals(uri.getScheme())) {
            java.io.File file = new java.io.File(uri.getPath());
            java.io.File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            // A file destination carries the File and no Uri.
            return new app.download.Destination(new java.io.FileOutputStream(file), file, null, 4);
        }
        // Any other scheme is opened through the content resolver, and the destination carries the
        // Uri and no File.
        return new app.download.Destination(location.getContext().getContentResolver().openOutputStream(uri), null, uri, 2);
    }

    /**
     * Told whether the PDD (Jinbao) SDK is ready for the subsidy page's bridge.
     */
    public interface PddInitCallback {
        /**
         * success reports whether the SDK may be used.
         */
        void onInitEnd(boolean success);
    }

    /**
     * Sets up the PDD Jinbao SDK for the subsidy page. The SDK's stand-in (app.jinbao, see README)
     * needs no setup, so it is ready at once.
     */
    public static void initPdd(Context context, PddInitCallback callback) {
        // The callback runs at once on the caller's thread with true, before this method returns;
        // a null callback throws NullPointerException.
        callback.onInitEnd(true);
    }
}
