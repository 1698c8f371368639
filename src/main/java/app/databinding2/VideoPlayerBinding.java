/*
 * Abstract binding for the video player screen. It holds the cover image, the CustomJzdStd player
 * view, the download image and the VideoPlayerVM that VideoPlayerBindingImpl reads when the cover
 * is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.videoplayer.CustomJzdStd;
import com.velvoria.android.common.view.videoplayer.VideoPlayerVM;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final ImageView ivCover;

  public final CustomJzdStd jzVideo;

  public final ImageView ivDownload;

  public VideoPlayerVM mVideoPlayerVM;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, CustomJzdStd jzVideo, ImageView ivDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.jzVideo = jzVideo;
    this.ivDownload = ivDownload;
  }
}
