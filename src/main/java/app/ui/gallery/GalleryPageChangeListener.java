/*
 * Keeps a GalleryActivity's selected position and its page counter in step with the ViewPager;
 * only page selection does work, the scroll callbacks are empty.
 */
package app.ui.gallery;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.GalleryBinding;

import com.velvoria.android.common.view.photo.GalleryActivity;

public final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GalleryActivity activity;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public GalleryPageChangeListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onPageSelected(int position) {
        GalleryActivity galleryActivity = this.activity;
        galleryActivity.selectedPosition = position;
        GalleryBinding galleryBinding = galleryActivity.binding;
        // The binding can be null, so the position is stored even when no counter can be shown.
        TextView textView = galleryBinding == null ? null : galleryBinding.tvPageNum;
        if (textView != null) {
            // One-based and tab-separated: position 0 of 5 images shows "1\t/\t5".
            textView.setText(Integer.valueOf(this.activity.selectedPosition + 1) + "\t/\t" + this.activity.imageCount);
        }
    }
}
