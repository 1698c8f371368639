/*
 * Shows or hides a tab list's go-to-top button from how far the list has scrolled. On each scroll
 * event it reaches the button through the owning tab fragment's binding, then compares the total
 * vertical offset with the display height. The tab fragment attaches it once the list exists, and
 * scroll-state changes are ignored.
 */
package app.home.sliding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.DisplayUtils;
import app.home.databinding.AbstractHomeBotTabBinding;

public final class GoTopScrollListener extends RecyclerView.OnScrollListener {
    public final HomeTabFragment fragment;

    public GoTopScrollListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AbstractHomeBotTabBinding abstractHomeBotTabBinding = this.fragment.binding;
        // The binding is null when the fragment has no view, so the listener returns without
        // touching anything.
        ImageView imageView = abstractHomeBotTabBinding != null ? abstractHomeBotTabBinding.emptyIcon : null;
        if (imageView == null) {
            return;
        }
        // This is the offset in pixels from the very top of the content. On a 2400-pixel-tall
        // display, 2401 shows the button but exactly 2400 still hides it, because the test is
        // strictly greater.
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        DisplayUtils instance = DisplayUtils.getInstance(this.fragment.getActivity());
        if (instance != null) {
            // Shown only after the list has scrolled further than one screen height.
            imageView.setVisibility(computeVerticalScrollOffset > DisplayUtils.appContext.getResources().getDisplayMetrics().heightPixels ? View.VISIBLE : View.GONE);
        } else {
            throw null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
