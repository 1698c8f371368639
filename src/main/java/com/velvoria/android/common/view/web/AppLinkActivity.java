package com.velvoria.android.common.view.web;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.ui.util.Navigator;

/**
 * Receives the app's own links (the schemes of Navigator.APP_SCHEMES) that a text's link starts
 * as a VIEW intent, such as the agreement links of the privacy and login texts, and hands them to
 * Navigator, which opens their routes. It shows nothing and closes at once.
 */
public class AppLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        // A VIEW intent without data carries no link, but the activity still closes.
        if (link != null) {
            Navigator.openUrl(this, link.toString());
        }
        // Closes whether or not a link was opened, so this activity, which shows nothing, does not
        // stay open.
        finish();
    }
}
