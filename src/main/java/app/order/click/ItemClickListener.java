/*
 * Click listener bound to one fixed position: each click passes that position and the clicked view
 * to the shared callback, so one callback can serve many rows.
 */
package app.order.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
