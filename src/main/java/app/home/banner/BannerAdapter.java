/*
 * Binds home banner entries into a carousel. Each entry's image is loaded into the slot's
 * ImageView with a screen-scaled value of 16. A tap hands the entry to the owning HomeBannerView's
 * click handler.
 */
package app.home.banner;

import android.text.TextUtils;
import android.widget.ImageView;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

import com.velvoria.android.home.entity.Banner;
import com.velvoria.android.home.ui.custom.HomeBannerView;

import java.util.List;

public final class BannerAdapter extends com.lany.banner.BannerAdapter {
    public final HomeBannerView bannerView;

    public BannerAdapter(HomeBannerView bannerView, List<Banner> list) {
        super(list);
        this.bannerView = bannerView;
    }

    @Override
    public void bindImage(ImageView imageView, Object item) {
        Banner banner = (Banner) item;
        // Entries with a null or empty image load nothing, so the ImageView keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(banner.getImage())) {
            String image = banner.getImage();
            BindingAdapters.loadImage(imageView, image, ScreenAdapter.scale(16), 5, imageView.getContext());
        }
    }

    @Override
    public void onItemClicked(int position, Object item) {
        Banner banner = (Banner) item;
        HomeBannerView.onBannerClick(this.bannerView, banner);
    }
}
