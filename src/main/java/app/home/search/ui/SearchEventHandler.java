/*
 * Extends the list page's activity-event dispatch with three search-screen events: going back to
 * the default view, running a search with the stored keyword, and clearing focus from the search
 * input. Each is acted on only when the activity is a SearchAllActivity. The parent handler always
 * runs first, and any other event string ends with no extra work.
 */
package app.home.search.ui;

import android.widget.EditText;

import com.velvoria.android.home.ui.search.SearchAllActivity;

import app.base.mvvm.BaseMvvmActivity;
import app.common.mvvm.coroutines.BaseListPage;
import app.home.databinding.AbstractSearchAllBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEventHandler extends BaseListPage {

    /**
     * Read when jump_to_result is dispatched, so it must hold the query before that event is sent.
     */
    public String keyword = "";

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> commonMvvmActivity, String type) {
        AbstractSearchAllBinding binding;
        Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
        Intrinsics.checkNotNullParameter(type, "type");
        super.dispatchActivityEvent(commonMvvmActivity, type);
        // Each case label is the hashCode of the event string that the case then compares with
        // equals. The equals check decides, since different strings can share a hash, and a
        // mismatch returns without acting.
        switch(type.hashCode()) {
            case -1821840683:
                if(!type.equals("back_to_default")) {
                    return;
                }

                Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
                if (commonMvvmActivity instanceof SearchAllActivity) {
                    ((SearchAllActivity) commonMvvmActivity).backToDefault();
                }
                return;
            case 1024234384:
                if(!type.equals("jump_to_result")) {
                    return;
                }

                Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
                // Passes the keyword field as it stands at this moment to the activity's search.
                if(commonMvvmActivity instanceof SearchAllActivity) {
                    ((SearchAllActivity)commonMvvmActivity).search(keyword);
                }

                return;
            case 1225152563:
                if (!type.equals("clear_search_focus")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
                EditText searchInput;
                if (commonMvvmActivity instanceof SearchAllActivity) {
                    // The binding and its searchInput are each null-checked, so a missing view
                    // skips the focus clearing instead of throwing.
                    binding = ((SearchAllActivity) commonMvvmActivity).binding;
                    if (binding != null) {
                        searchInput = binding.searchInput;
                        if (searchInput != null) {
                            searchInput.clearFocus();
                        }
                    }
                }
                return;

            default:
        }
    }
}
