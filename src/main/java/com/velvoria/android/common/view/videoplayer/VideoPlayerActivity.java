/*
 * Plays one video whose address arrives in the launch extras under bundle_video_url, and lets the
 * user save it. initViews passes that address to the CustomJzdStd from the binding, hides its
 * fullscreen and back buttons, and starts playback by clicking startButton. It also wires the
 * download icon to saveVideo. Back presses go to Jzvd first. onPause releases every player, so
 * playback stops when the screen is hidden. VideoPlayerVM is the view model, and the status bar
 * gets a fixed color.
 */
package com.velvoria.android.common.view.videoplayer;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.databinding.ColorRes;
import app.databinding.LayoutResources;
import app.databinding2.VideoPlayerBinding;
import app.download.DownloadCallback;
import app.download.DownloadUtils;
import app.ui.util.ToastUtil;

import kotlin.jvm.internal.Ref;

@Route(path = "/common/video")
public final class VideoPlayerActivity extends BaseLoginMvvmActivity<VideoPlayerBinding, VideoPlayerVM> {

    @Override
    public void initViews() {
        super.initViews();
        CustomJzdStd videoPlayer = null;
        if (binding != null) {
            videoPlayer = binding.jzVideo;
        }
        // The URL is kept in a Ref so the download listener can read it later. A missing extras
        // bundle or key leaves it as an empty string.
        Ref.ObjectRef<String> videoUrl = new Ref.ObjectRef<>();
        String string = "";
        if (this.extras != null) {
            string = this.extras.getString("bundle_video_url");
            if (string == null)
                string = "";
        }
        videoUrl.element = string;
        // With an empty URL, setUp is skipped and the player has no data source.
        if (!TextUtils.isEmpty(videoUrl.element) && videoPlayer != null) {
            // The second argument is the screen mode, and JZMediaSystem selects the media backend
            // built on the platform media player.
            videoPlayer.setUp(new JZDataSource(videoUrl.element, ""), 0, JZMediaSystem.class);
        }
        ImageView hiddenButton =null;
        if (videoPlayer != null) {
            hiddenButton  = videoPlayer.fullscreenButton;
        }
        if (hiddenButton!=null)
            hiddenButton.setVisibility(View.GONE);
        ImageView back = null;
        if (videoPlayer != null) {
            back = videoPlayer.backButton;
        }
        if (back!=null)
            back.setVisibility(View.GONE);
        if(videoPlayer!=null){
            ImageView  img=videoPlayer.backButton;
            if(img!=null){
                // backButton is hidden just above, so this close handler takes effect only if something
                // shows it again.
                img.setOnClickListener((v)-> closeOnClick(this,v));
            }
        }
        if(videoPlayer!=null){
            ImageView  img=videoPlayer.startButton;
            if(img!=null){
                // A simulated click on startButton starts playback as soon as the views are ready.
                img.performClick();
            }
        }
        if (binding!=null){
            ImageView img=binding.ivDownload;
            if(img!=null){
                // The listener reads videoUrl when it is clicked, not when it is set.
                img.setOnClickListener((v)-> saveVideo(videoUrl,this,v));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.activity_video_player;
    }

    @Override
    public Class<VideoPlayerVM> getViewModelClass() {
        return VideoPlayerVM.class;
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * These static helpers take the activity as an explicit argument; closeOnClick only finishes
     * it.
     */
    public static final void closeOnClick(VideoPlayerActivity this$0, View it){
        this$0.finish();
    }
    /**
     * Does nothing for an empty URL. Otherwise it starts a download through DownloadUtils with the
     * arguments shown, shows a toast on success, and ignores progress and failure.
     */
    public static final void saveVideo(Ref.ObjectRef<String> videoUrl, VideoPlayerActivity this$0, View it) {
        if (!TextUtils.isEmpty(videoUrl.element)) {
            DownloadUtils.Companion.download(DownloadUtils.Companion,this$0, videoUrl.element, 2, new DownloadCallback() {
                @Override
                public void onProgress(int progress)  {
                }

                @Override
                public void onSuccess(Uri uri) {
                    ToastUtil.showToast("保存成功");
                }

                @Override
                public void onFailure(String msg) {
                }
                
            }, null, 16);
        }
    }

    @Override
    public void initImmersionBar() {
        // Content fits the system windows, the status bar gets a fixed color with automatic
        // dark-icon mode, and keyboard handling by ImmersionBar is off.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(ColorRes.color_ff000000)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .keyboardEnable(false).init();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releasing all Jzvd players stops playback and frees the media player while the activity
        // is not in front.
        Jzvd.releaseAllVideos();
    }


}
