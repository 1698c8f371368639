package app.mall.android.common.view.web;

import android.view.View;

import com.velvoria.android.common.view.web.WebViewActivity;

/**
 * Long press on the web page: offers to save the image under the finger.
 */
public class ImageLongClickListener implements View.OnLongClickListener {
    private final WebViewActivity activity;

    public ImageLongClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The activity's result is returned; true consumes the press, so no other long-click
        // handling runs.
        return WebViewActivity.onWebViewLongClick(activity, view);
    }
}
