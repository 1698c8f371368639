/*
 * Forwards a view click to a callback together with the item position fixed at construction.
 */
package h.j.a.e.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final PositionClickListener.ItemClickCallback callback;

    public PositionClickListener(PositionClickListener.ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // callback is not null-checked, so a null callback throws on the first click.
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
