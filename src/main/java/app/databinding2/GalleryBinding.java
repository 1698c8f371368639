/*
 * Abstract holder for the gallery screen's binding. It keeps final references to the back and
 * download image views, the photo pager and the page-number text, and holds the view model that
 * GalleryBindingImpl reads when the back button is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.PhotoViewPager;
import com.velvoria.android.common.view.photo.GalleryVM;

public abstract class GalleryBinding extends ViewDataBinding {
  /**
   * Written by setGalleryVM in GalleryBindingImpl; it stays null until that runs.
   */
  public GalleryVM mGalleryVM;

  public final ImageView ivBack;

  public final ImageView ivDownload;

  public final PhotoViewPager photoViewPager;

  public final TextView tvPageNum;

  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivDownload, PhotoViewPager photoViewPager, TextView tvPageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.photoViewPager = photoViewPager;
    this.tvPageNum = tvPageNum;
  }
}
