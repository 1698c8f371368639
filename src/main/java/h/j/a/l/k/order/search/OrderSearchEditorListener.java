/*
 * Forwards every editor action from a search field to a static handler on the search activity
 * given at construction, passing the view, action id and key event unchanged.
 */
package h.j.a.l.k.order.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvoria.android.order.ui.search.OrderSearchActivity;

public final class OrderSearchEditorListener implements TextView.OnEditorActionListener {

    private final OrderSearchActivity activity;


    public OrderSearchEditorListener(OrderSearchActivity activity) {
        this.activity = activity;
    }


    /**
     * Returning false tells the TextView the action was not consumed, so its default handling for
     * the action still runs.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        OrderSearchActivity.handleEditorAction(activity, v, actionId, event);
        return false;
    }
}
