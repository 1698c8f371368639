/*
 * Customizes the JzvdStd player with its own layout, a fixed set of visible controls, and a share
 * icon that acts as a play/pause toggle. init looks up the icon after the parent's setup and
 * routes its clicks to onClick. onClick sets the icon from the player state and then forwards the
 * click to startButton, so the player's own logic does the start or pause. onTouch replaces the
 * parent's touch handling and returns false, so touches are left unconsumed.
 */
package com.velvoria.android.common.view.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.databinding.DrawableRes;
import app.databinding.LayoutResources;
import app.databinding.ViewIds;
import cn.jzvd.JzvdStd;

public class CustomJzdStd extends JzvdStd {
    public ImageView shareImage;
    /**
     * On each share-icon click, set to whether playback should be running after that click.
     */
    public boolean playing = false;

    public CustomJzdStd(Context context) {
        super(context);
    }

    public CustomJzdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int state, int screen, int symbol, int bottomProgressVisibility, int progressVisibility, int currentTimeTextViewVisibility, int totalTimeTextViewVisibility) {
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(bottomProgressVisibility);
        posterImageView.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(totalTimeTextViewVisibility);
    }
    @Override
    public void init(Context context) {
        // super.init runs first so the layout from getLayoutId is in place before img_share is
        // looked up.
        super.init(context);
        shareImage=findViewById(ViewIds.img_share);
        shareImage.setOnClickListener(this::onClick);
    }
    @Override
    public int getLayoutId() {
        return LayoutResources.jz_layout_custom_std;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.start) {
            clickStart();
        } else if (v.getId() == ViewIds.img_share) {
            // The icon is derived from the player state before the click, so it stays in step
            // even if playback is started or stopped elsewhere.
            playing = state != STATE_PLAYING;
            // For example, if the state is STATE_PLAYING at the click, playing becomes false and
            // the paused icon is shown.
            shareImage.setImageResource(playing? DrawableRes.ic_video_playing : DrawableRes.ic_video_paused);
            // The click is forwarded to startButton so that the player's own handler does the actual start
            // or pause.
            startButton.performClick();
        } else if (v.getId() == ViewIds.retry_btn) {
            clickRetryBtn();
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The parent's touch logic is not called, and returning false leaves the event unconsumed.
        return false;
    }
}
