/*
 * Keeps a tab row's items in one observable list of mixed types and lets one tab of a kind be
 * selected at a time; each click handler walks the whole list and touches only the tabs of its own
 * bean type.
 */
package com.velvoria.android.common.viewmodel.dateTab;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.velvoria.android.common.bean.ChannelTabBean;
import com.velvoria.android.common.bean.DateTabBean;

/**
 * A row of selectable tabs (item_channel_tab / item_data_tab): the tabs, whether the row's tag is
 * empty, and the click that selects one tab.
 */
public class DateTabVm {
    public final ObservableArrayList<Object> list = new ObservableArrayList<>();
    public final ObservableBoolean tagIsEmpty = new ObservableBoolean(true);

    public ObservableArrayList<Object> getList() {
        return list;
    }

    public ObservableBoolean getTagIsEmpty() {
        return tagIsEmpty;
    }

    /**
     * The match is by reference, not equals: a tab outside the list leaves every channel tab
     * unselected.
     */
    public void onChannelTabClick(ChannelTabBean tab) {
        for (Object item : list) {
            if (item instanceof ChannelTabBean) {
                ((ChannelTabBean) item).isSelect().set(item == tab);
            }
        }
    }

    /**
     * With date tabs A, B and C, a click on B sets A false, B true and C false.
     */
    public void onDateTabClick(DateTabBean tab) {
        for (Object item : list) {
            if (item instanceof DateTabBean) {
                ((DateTabBean) item).isSelect().set(item == tab);
            }
        }
    }
}
