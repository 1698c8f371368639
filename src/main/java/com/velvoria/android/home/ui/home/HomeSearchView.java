/*
 * Custom LinearLayout that inflates the home top search layout through data binding and adds the
 * binding's root as a child. A tap on the view opens the search screen.
 */
package com.velvoria.android.home.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.databinding3.LayoutResources;

import app.home.databinding.IconFrameBaseBinding;

import app.ui.util.Navigator;

public final class HomeSearchView extends LinearLayout {
    public IconFrameBaseBinding mBind;

    public final IconFrameBaseBinding getMBind() {
        return this.mBind;
    }

    public final void setMBind(IconFrameBaseBinding mBind) {
        this.mBind = mBind;
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is false, so the root is added by hand below. Attaching it here as well
        // would make addView fail, because the view would already have a parent.
        this.mBind = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                LayoutResources.home_top_search,
                this,
                false
        );

        ViewDataBinding viewBinding = this.mBind;
        if (viewBinding != null) {
            // Running the pending bindings now applies the layout's expressions at once instead of
            // on the next frame.
            viewBinding.executePendingBindings();
        }

        ViewDataBinding rootBinding = this.mBind;
        this.addView(rootBinding == null ? null : rootBinding.getRoot());
        // The listener sits on this container, so taps inside it that no child consumes open the
        // search route.
        this.setOnClickListener(HomeSearchView::onSearchClick);

    }

    //搜索按钮
    public static final void onSearchClick(View it) {
        Navigator.NavigatorCompanion navigator = Navigator.navigator;
        String path = "/home/search";
        // The clicked view is ignored, and every tap opens the same "/home/search" path through
        // the shared navigator.
        navigator.open(path);
    }

    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
