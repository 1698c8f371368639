/*
 * Shows a full-screen, swipeable gallery of images passed in the launch extras, with a page
 * counter and a button that downloads the image on screen. initViews reads the image list and
 * start index from the extras and writes the counter. It then attaches pagerAdapter, jumps to the
 * start page and wires the download button. pagerAdapter builds one zoomable PhotoView per page
 * from each item's returnImage() URL. saveImage downloads the URL of the item at selectedPosition,
 * so imageList and selectedPosition are state shared by the adapter, the counter and the download
 * path.
 */
package com.velvoria.android.common.view.photo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.velvoria.android.common.bean.GalleryInterface;

import app.databinding.ColorRes;
import app.databinding.LayoutResources;
import app.databinding2.GalleryBinding;
import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.ui.gallery.GalleryPageChangeListener;
import app.core.BindingAdapters;
import app.ui.util.ToastUtil;
import app.download.DownloadCallback;
import app.download.DownloadUtils;

import java.util.ArrayList;

@Route(
   path = "/common/gallery"
)
public final class GalleryActivity extends BaseLoginMvvmActivity<GalleryBinding, GalleryVM> {
   /**
    * Filled from the extras in initViews. It is null when the extras or the key are missing; then
    * the pager has no pages and saveImage does nothing.
    */
   public ArrayList<GalleryInterface> imageList;
   /**
    * Index of the page to open on and of the image saveImage downloads. It is 0 when there are no
    * extras, and getInt also gives 0 for a missing key.
    */
   public int selectedPosition;
   /**
    * Set only when imageList has at least one item and used only for the counter label; otherwise
    * it stays 0.
    */
   public int imageCount;
   /**
    * Each page's key object is the PhotoView itself. That is why isViewFromObject compares
    * identity and destroyItem can remove the key straight from the container.
    */
   public PagerAdapter pagerAdapter = new PagerAdapter() {
      @Override
      public int getCount() {
         // Reads the field on every call. If the list is replaced after the pager is set up, call
         // notifyDataSetChanged() on this adapter so the pager sees the new count.
         ArrayList<GalleryInterface> list = GalleryActivity.this.imageList;
         return list == null ? 0 : list.size();
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         // A new PhotoView for every page, so each page zooms and pans on its own.
         com.github.chrisbanes.photoview.PhotoView imageView = new com.github.chrisbanes.photoview.PhotoView(container.getContext());
         ArrayList<GalleryInterface> list = GalleryActivity.this.imageList;
         // Stays null for a null list entry, and that null is still passed to loadImage instead of
         // the page being skipped.
         String imageUrl = null;
         if (list != null) {
            GalleryInterface item = list.get(position);
            if (item != null) {
               imageUrl = item.returnImage();
            }
         }

         BindingAdapters.loadImage(imageView, imageUrl);
         // The page must be attached here before it is returned, because ViewPager does not add
         // the view itself.
         container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         return imageView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         container.removeView((View)object);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
         return view == object;
      }
   };

   @Override
   public int getLayoutId() {
      return LayoutResources.activity_gallery;
   }

   @Override
   public Class<GalleryVM> getViewModelClass() {
      return GalleryVM.class;
   }

   @Override
   public void initImmersionBar() {
      ImmersionBar.with(this)
         .fitsSystemWindows(true)
         .statusBarColor(ColorRes.color_ff000000)
         .autoStatusBarDarkModeEnable(true, 0.2F)
         .keyboardEnable(false)
         .init();
   }

   @Override
   public void initViews() {
      super.initViews();
      Bundle bundle = this.extras;
      this.imageList = bundle == null ? null : bundle.getParcelableArrayList("bundle_gallery_image_url_list");
      bundle = this.extras;
      this.selectedPosition = bundle == null ? 0 : bundle.getInt("bundle_gallery_image_select_position");
      ArrayList<GalleryInterface> list = this.imageList;
      if (list != null) {
         if (list.size() > 0) {
            ArrayList<GalleryInterface> images = this.imageList;
            this.imageCount = images != null ? images.size() : 0;
            GalleryBinding currentBinding = this.binding;
            TextView pageNumView;
            if (currentBinding == null) {
               pageNumView = null;
            } else {
               pageNumView = currentBinding.tvPageNum;
            }

            if (pageNumView != null) {
               // The counter is 1-based with tab-padded slashes. For example, selectedPosition 2
               // with 5 images gives "3\t/\t5".
               pageNumView.setText((this.selectedPosition + 1) + "\t/\t" + this.imageCount);
            }
         }
      }

      GalleryBinding currentBinding = this.binding;
      ViewPager pager;
      if (currentBinding == null) {
         pager = null;
      } else {
         pager = currentBinding.photoViewPager;
      }

      if (pager != null) {
         // Must come before setCurrentItem below, because ViewPager ignores setCurrentItem while
         // it has no adapter.
         pager.setAdapter(this.pagerAdapter);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         pager = currentBinding.photoViewPager;
         if (pager != null) {
            pager.addOnPageChangeListener(new GalleryPageChangeListener(this));
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         pager = currentBinding.photoViewPager;
      } else {
         pager = null;
      }

      if (pager != null) {
         pager.setCurrentItem(this.selectedPosition);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         ImageView downloadView = currentBinding.ivDownload;
         if (downloadView != null) {
            // The click reads imageList and selectedPosition when it happens, not when the
            // listener is set.
            downloadView.setOnClickListener(clickedView -> saveImage(this, clickedView));
         }
      }
   }

   /**
    * Downloads the image at selectedPosition only when its URL is non-empty. A null list, a null
    * item or an empty URL ends the call with nothing done. The URL is read once for the check and
    * again for the download.
    */
   public static final void saveImage(GalleryActivity activity, View view) {
      ArrayList<GalleryInterface> list = activity.imageList;
      if (list != null) {
         String imageUrl = null;
         String selectedImage;
         GalleryInterface selected;
         if (list != null && (selected = list.get(activity.selectedPosition)) != null) {
            selectedImage = selected.returnImage();
         } else {
            selectedImage = null;
         }

         // TextUtils.isEmpty treats both null and "" as empty, so neither starts a download.
         if (!TextUtils.isEmpty(selectedImage)) {
            DownloadUtils.Companion companion = DownloadUtils.Companion;
            ArrayList<GalleryInterface> images = activity.imageList;
            if (images != null) {
               GalleryInterface item = images.get(activity.selectedPosition);
               if (item != null) {
                  imageUrl = item.returnImage();
               }
            }

            // Uses the default for the parameter after the callback (mask 16).
            DownloadUtils.Companion.download(companion, activity, imageUrl, 1, new DownloadCallback() {
               @Override
               public void onFailure(String msg) {
               }

               @Override
               public void onProgress(int process) {
               }

               @Override
               public void onSuccess(Uri uri) {
                  // The user gets feedback only on success, because onFailure and onProgress have
                  // empty bodies.
                  ToastUtil.showToast("保存成功");
               }
            }, null, 16);
         }
      }
   }
}
