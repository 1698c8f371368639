/*
 * On each onResumeX, reads the search_history array from MkvUtil, reverses it in place so the last
 * stored entry comes first, and publishes it through keywordHistory, using an empty array when
 * nothing is stored.
 */
package com.velvoria.android.home.vm;

import com.velvoria.android.common.mvvm.CommonViewModel;

import androidx.databinding.ObservableField;

import app.common.mvvm.coroutines.BaseListPage;
import app.common.mvvm.coroutines.AppInitRepository;
import app.base.mvvm.BaseModel;
import app.base.mvvm.UiEventDispatcher;
import app.ui.util.MkvUtil;

public final class SearchDefaultViewModel extends CommonViewModel<BaseListPage, AppInitRepository> {
    /**
     * Starts as an empty array and is only ever set to a non-null array, so bindings never see
     * null.
     */
    public ObservableField<String[]> keywordHistory = new ObservableField<>((new String[0]));

    @Override
    public AppInitRepository createModel() {
        return new AppInitRepository();
    }

    @Override
    public BaseListPage createEvent() {
        return new BaseListPage();
    }

    @Override
    public void onResumeX() {
        super.onResumeX();
        ObservableField keywordHistoryField = keywordHistory;
        String[] history = (String[]) MkvUtil.INSTANCE.getObject("search_history", String[].class);
        if(history != null) {
            // reverse the stored order in place
            int middle = history.length / 2 - 1;
            // middle is the last index of the front half. Length 5 gives 1, so pairs (0,4) and
            // (1,3) swap while index 2 stays; lengths 0 and 1 give -1 and skip the loop.
            if(middle >= 0) {
                int end = history.length - 1;
                int start = 0;
                while(true) {
                    String swap = history[start];
                    history[start] = history[end];
                    history[end] = swap;
                    end--;
                    if(start == middle) {
                        break;
                    }
                    start++;
                }
            }
        }

        if(history == null) {
            history = new String[0];
        }

        keywordHistoryField.set(history);
    }
}
