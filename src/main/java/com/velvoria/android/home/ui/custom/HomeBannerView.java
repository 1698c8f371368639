/*
 * Custom LinearLayout that inflates the home banner layout into itself and keeps the BannerView
 * found there, along with an observable list of Banner items. onBannerClick is a static handler
 * that sends a tapped banner through NavigationRouter, using the activity that hosts the view.
 */
package com.velvoria.android.home.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lany.banner.BannerView;
import com.velvoria.android.home.entity.Banner;

import androidx.databinding.ObservableArrayList;

import app.databinding3.LayoutResources;
import app.databinding3.ViewIds;

import app.core.BindingAdapters;

import app.jump.resource.NavigationRouter;

public final class HomeBannerView extends LinearLayout {

    public BannerView bannerView;
    public ObservableArrayList<Banner> bannerInfos;

    public final BannerView getBannerView() {
        return this.bannerView;
    }

    public final void setBannerView(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public final ObservableArrayList<Banner> getBannerInfos() {
        return this.bannerInfos;
    }

    public final void setBannerInfos(ObservableArrayList<Banner> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    public HomeBannerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.bannerInfos = new ObservableArrayList<>();

        // Because the root is this view, the inflated views become its children, and findViewById
        // can then find the banner among them.
        inflate(this.getContext(), LayoutResources.home_banner_layout, this);
        this.bannerView = findViewById(ViewIds.banner);
    }

    // banner 点击跳转
    public static final void onBannerClick(HomeBannerView view, Banner item) {
        // A null item does nothing. A null banner id is sent as an empty string.
        if (item != null) {
            String id = item.getId();
            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router, BindingAdapters.getActivity(view),
                    item.isLogin(), item.getPddOauth(), 1,
                        null, id == null ? "" : id, null, null, 0xd0);
        }

    }

    public HomeBannerView(Context context) {
        // The shorter constructors chain to the three-argument one with null attributes and style
        // 0, so inflation happens exactly once whichever constructor is used.
        this(context, null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
