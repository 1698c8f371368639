// Stand-in for com.lany.banner.BannerAdapter (not served): holds the banner's items; subclasses
// draw an item into its page's ImageView and handle a tap on it.
package com.lany.banner;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> items;

    public BannerAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public abstract void bindImage(ImageView imageView, T item);

    public abstract void onItemClicked(int position, T item);

    int count() {
        return items.size();
    }

    T item(int position) {
        return items.get(position);
    }
}
