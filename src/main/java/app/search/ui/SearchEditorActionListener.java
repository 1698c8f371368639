/*
 * Forwards each keyboard action from the search input to the static onEditorAction handler of
 * SearchAllActivity, passing along the stored activity.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvoria.android.home.ui.search.SearchAllActivity;

/**
 * 搜索页，输入框的键盘动作监听
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  private final SearchAllActivity activity;

  public SearchEditorActionListener(SearchAllActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    SearchAllActivity.onEditorAction(activity, v, actionId, event);
    // Returning false leaves the action unconsumed, so the TextView's default handling still runs.
    return false;
  }
}
