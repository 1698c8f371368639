/*
 * Abstract base that holds the tab layout and view pager a subclass finds by mapping its views, so
 * code holding the base type can reach them. Both fields are final and set once in the
 * constructor.
 */
package app.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velvoria.android.common.view.NoScrollViewPager;

public abstract class MainTabBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TabLayout tabLayout, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
