package com.velvoria.android.common.bean;

import androidx.databinding.ObservableField;

/**
 * One date tab of a tab row (item_data_tab): its name and whether it is the selected one.
 */
public final class DateTabBean {
    public String name;
    /**
     * Starts false. DateTabVm.onDateTabClick sets it so only the clicked tab of its row is true.
     */
    public final ObservableField<Boolean> isSelect = new ObservableField<>(false);

    public DateTabBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ObservableField<Boolean> isSelect() {
        return isSelect;
    }
}
