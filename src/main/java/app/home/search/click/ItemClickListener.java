/*
 * Turns a View click into a callback that carries a fixed id set at construction, so one callback
 * object can tell several clickable views apart.
 */
package app.home.search.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int id, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
