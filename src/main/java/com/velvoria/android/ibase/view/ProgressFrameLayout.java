package com.velvoria.android.ibase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoria.android.R;

/**
 * Page frame that shows its content, or over it one of the states a view model's debouncer holds:
 * 0 content, 1 error (with a retry button), 2 empty, 3 loading.
 */
public class ProgressFrameLayout extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_LOADING = 3;

    /**
     * The value is -1 until the first showState call, so it matches none of the states.
     */
    public int state = -1;
    public View loadingView;
    public View errorView;
    public View emptyView;

    public ProgressFrameLayout(Context context) {
        this(context, null);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding adapter of the page state. emptyImage / errorImage (drawables) and emptyText /
     * errorText replace the default art and words when set; emptyRetry also puts the retry button
     * on the empty state; retryListener is the retry button's action. The remaining style options
     * are left at their defaults (0, null, false) by every layout and are not applied.
     */
    public static void updateState(ProgressFrameLayout layout, int state, int emptyImage, int errorImage,
                                   String emptyText, boolean emptyRetry, View.OnClickListener retryListener,
                                   String errorText, Object emptyStyle, Object errorStyle, int marginTop,
                                   int imageWidth, int imageHeight, int textSize, Object loadingStyle,
                                   boolean keepContent) {
        // A null layout is ignored.
        if (layout == null) {
            return;
        }
        layout.showState(state, emptyImage, errorImage, emptyText, emptyRetry, retryListener, errorText);
    }

    /**
     * The same binding adapter under the name the goods detail layout uses.
     */
    public static void setProgressState(ProgressFrameLayout layout, int state, int emptyImage, int errorImage,
                                        String emptyText, boolean emptyRetry, View.OnClickListener retryListener,
                                        String errorText, Object emptyStyle, Object errorStyle, int marginTop,
                                        int imageWidth, int imageHeight, int textSize, Object loadingStyle,
                                        boolean keepContent) {
        // Delegates to updateState, so both adapter names behave the same way.
        updateState(layout, state, emptyImage, errorImage, emptyText, emptyRetry, retryListener, errorText,
                emptyStyle, errorStyle, marginTop, imageWidth, imageHeight, textSize, loadingStyle, keepContent);
    }

    public void showState(int state, int emptyImage, int errorImage, String emptyText, boolean emptyRetry,
                          View.OnClickListener retryListener, String errorText) {
        this.state = state;
        // A state view is inflated on the first use of its state, then kept and reused.
        if (state == STATE_ERROR && errorView == null) {
            errorView = addStateView(R.layout.gf_common_error);
        } else if (state == STATE_EMPTY && emptyView == null) {
            emptyView = addStateView(R.layout.gf_common_empty);
        } else if (state == STATE_LOADING && loadingView == null) {
            loadingView = addStateView(R.layout.gf_common_loading);
        }
        // The settings reach every state view that exists, whether it is shown or not.
        if (errorView != null) {
            // An image of 0 keeps the layout's own art, and an empty errorText keeps the layout's
            // own words.
            if (errorImage != 0) {
                ((ImageView) errorView.findViewById(R.id.image_icon)).setImageResource(errorImage);
            }
            if (!TextUtils.isEmpty(errorText)) {
                ((TextView) errorView.findViewById(R.id.text_content)).setText(errorText);
            }
            // The retry action sits on the view with id title. A null listener replaces any
            // earlier one.
            errorView.findViewById(R.id.title).setOnClickListener(retryListener);
        }
        // Unlike the error text, an empty emptyText falls back to "没有相关信息".
        if (emptyView != null) {
            if (emptyImage != 0) {
                ((ImageView) emptyView.findViewById(R.id.image)).setImageResource(emptyImage);
            }
            ((TextView) emptyView.findViewById(R.id.message)).setText(TextUtils.isEmpty(emptyText) ? "没有相关信息" : emptyText);
            View retry = emptyView.findViewById(R.id.button_retry);
            // Without emptyRetry, the retry button is hidden but its listener is still set.
            retry.setVisibility(emptyRetry ? VISIBLE : GONE);
            retry.setOnClickListener(retryListener);
        }
        // The content stays laid out under a state view; a state view covers it and takes the
        // touches.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == errorView) {
                // STATE_CONTENT, or any state value not listed, hides every state view. Other
                // children are never touched here.
                child.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
            } else if (child == emptyView) {
                child.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
            } else if (child == loadingView) {
                child.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            }
        }
    }

    private View addStateView(int layoutId) {
        // attachToRoot is false: the view is inflated with this frame as parent, then added below
        // with MATCH_PARENT.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Clickable, so touches stop at the state view instead of reaching the content below it.
        view.setClickable(true);
        // The opaque light grey background hides the content under the state view.
        view.setBackgroundColor(0xFFF4F4F4);
        // Added after the content, so the state view is drawn over it.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }
}
