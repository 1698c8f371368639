package com.velvoria.android.common.bean;

import androidx.databinding.ObservableField;

/**
 * One channel tab of a tab row (item_channel_tab): its name and whether it is the selected one.
 */
public final class ChannelTabBean {
    public String name;
    /**
     * Starts false. DateTabVm.onChannelTabClick sets it so only the clicked tab of its row is
     * true.
     */
    public final ObservableField<Boolean> isSelect = new ObservableField<>(false);

    public ChannelTabBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ObservableField<Boolean> isSelect() {
        return isSelect;
    }
}
