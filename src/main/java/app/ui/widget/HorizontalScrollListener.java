package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.RecyclerHorizontalScrollBar;

public class HorizontalScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerHorizontalScrollBar scrollBar;
    public final float scrollFactor;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy go unused; the absolute offset is scaled, so an offset of 400 px at factor
        // 0.25 gives dragOffset 100.
        this.scrollBar.dragOffset = (float) recyclerView.computeHorizontalScrollOffset() * this.scrollFactor;
        this.scrollBar.invalidate();
    }

    public HorizontalScrollListener(RecyclerHorizontalScrollBar recyclerHorizontalScrollBar, float scrollFactor) {
        this.scrollBar = recyclerHorizontalScrollBar;
        this.scrollFactor = scrollFactor;
    }
}
