/*
 * Turns a click on any view into a callback that also receives a position fixed when the listener
 * is built, so one callback can serve many rows.
 */
package app.detail.listener;

import android.view.View;

/**
 * 简单的通过对position 进行监听的Listener
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final OnPositionClickCallback callback;

    public PositionClickListener(OnPositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position passed is the one stored at construction, not read from the clicked view.
        callback.onPositionClick(position, v);
    }

    public interface OnPositionClickCallback {

        void onPositionClick(int position, View v);
    }
}
