package app.client.main.common.widget.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener with empty defaults, so a subclass overrides only what it needs.
 */
public abstract class BaseTabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Called on every scroll step while a page moves, so overrides should stay cheap.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * state is IDLE, DRAGGING or SETTLING.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
