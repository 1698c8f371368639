// Stand-in for com.lany.banner.BannerView (not served): a ViewPager that shows each item of its
// BannerAdapter as a page holding one ImageView, drawn by bindImage; a tap calls onItemClicked.
package com.lany.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerView extends FrameLayout {
    private final ViewPager pager;

    /** Built from a layout (home_banner_layout, item_detail_banner). */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the adapter's items from the first one. */
    public void setAdapter(BannerAdapter<?> adapter) {
        pager.setAdapter(adapter == null ? null : new Pages<>(adapter));
        pager.setCurrentItem(0, false);
    }

    private static final class Pages<T> extends PagerAdapter {
        private final BannerAdapter<T> banner;

        Pages(BannerAdapter<T> banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            return banner.count();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            T item = banner.item(position);
            banner.bindImage(image, item);
            image.setOnClickListener(v -> banner.onItemClicked(position, item));
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
