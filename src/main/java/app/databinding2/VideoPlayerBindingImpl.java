/*
 * Binds a video screen to its view model in the same way as the gallery binding. The constructor
 * maps four views, tags the root and invalidates, and the first executeBindings pass hooks
 * mCallback onto the cover image. The setter only stores the view model; a later cover click reads
 * it and posts a close event. Dirty flags are swapped and cleared under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import h.j.a.e.click.PositionClickListener;
import app.core.BindingAdapters;

import com.velvoria.android.common.view.videoplayer.VideoPlayerVM;

public class VideoPlayerBindingImpl extends VideoPlayerBinding implements PositionClickListener.ItemClickCallback {

  /**
   * Views found by id rather than by tag: the player goes to slot 2, and the ll_download view,
   * cast to the download ImageView, goes to slot 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.mobile.client.common.R.id.jz_video, 2);
    sViewsWithIds.put(app.mobile.client.common.R.id.ll_download, 3);
  }
  // views
  public final android.widget.LinearLayout llRoot;
  // listeners
  public final android.view.View.OnClickListener mCallback;

  public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slots 0 and 1 come from binding tags and hold the root LinearLayout and the cover image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.velvoria.android.common.view.videoplayer.CustomJzdStd) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.ivCover.setTag(null);
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 14 is the only accepted variable; anything else returns false.
    if (14 == variableId) {
      setVideoPlayerVM((VideoPlayerVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVideoPlayerVM(VideoPlayerVM VideoPlayerVM) {
    this.mVideoPlayerVM = VideoPlayerVM;
    synchronized(this) {
      // executeBindings() never reads 0x1, so replacing the view model rebinds nothing. The click handler reads
      // the field when the click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending flags; 0x2 is the only bit executeBindings acts on.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The listener goes on the cover image, so a tap on the cover is what triggers onItemClick.
      BindingAdapters.setClickListener(this.ivCover, this.mCallback);
    }
  }

  // asks the view model to close the screen
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // videoPlayerVM
    VideoPlayerVM videoPlayerVM = mVideoPlayerVM;
    // videoPlayerVM != null
    boolean videoPlayerVMJavaLangObjectNull = false;

    videoPlayerVMJavaLangObjectNull = (videoPlayerVM) != (null);
    // Without a view model, the click is ignored.
    if (videoPlayerVMJavaLangObjectNull) {
      videoPlayerVM.postViewModelEvent("finish_activity");
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): videoPlayerVM
      flag 1 (0x2L): null
    flag mapping end*/
}
