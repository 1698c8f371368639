/*
 * Adapts a View click into an item callback, binding the position at construction so each row
 * reports its own index.
 */
package app.mine.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnItemClickListener listener;
    public final int position;

    public PositionClickListener(OnItemClickListener listener,
                                 int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position passed on is the one captured at construction, not one read from the
        // clicked view.
        listener.onItemClick(position, v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
