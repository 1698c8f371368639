package app.ui.widget.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The subsidy page's link handler, which the Jinbao bridge hands the page's jump_url links to: it
 * opens a link in the app that handles it (the PDD app for pinduoduo://, a browser for http), when
 * one is installed.
 */
public class UrlInterceptor {
    private final Activity activity;

    public UrlInterceptor(Activity activity) {
        this.activity = activity;
    }

    /** True when an activity was started for url. */
    public boolean intercept(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // No installed app handles the link, so nothing is started and false is returned.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        // The handler can still go away between the check and the start, and that also counts as
        // not handled.
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
