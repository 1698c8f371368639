/*
 * Adapter for a banner carousel whose items are image URL strings. Each image is loaded through
 * BindingAdapters.loadImage with the corner radius given at construction. Item clicks are accepted
 * but do nothing beyond a null check on the item.
 */
package h.j.a.e.l.banner;

import android.widget.ImageView;

import app.core.BindingAdapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends com.lany.banner.BannerAdapter<String> {
	public final int radius;

	public BannerAdapter(int radius, List<String> datas){
		super(datas);
		this.radius = radius;
	}

	@Override
	public void bindImage(ImageView imageView, String url) {
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		Intrinsics.checkNotNullParameter(url, "url");
		BindingAdapters.loadImage(imageView,url, radius, 5);
	}

	@Override
	public void onItemClicked(int position, String bannerInfo) {
		Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
	}
}
