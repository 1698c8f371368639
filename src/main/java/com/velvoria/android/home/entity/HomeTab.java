/*
 * Holds one home tab's title, type, two icons and two int ids, plus an observable isSelect flag
 * that bound views can watch. The constructor sets every string to "" and isSelect to false.
 */
package com.velvoria.android.home.entity;

import androidx.databinding.ObservableField;

public final class HomeTab {
    public final String title;
    public final String type;
    public final String icon;
    public final String iconOn;//选中图片
    public int id;
    public int realCid;

    public final int getId() {
        return this.id;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconOn() {
        return this.iconOn;
    }

    public final int getRealCid() {
        return this.realCid;
    }

    public HomeTab() {
        super();
        this.title = "";
        this.type = "";
        this.icon = "";
        this.iconOn = "";
        this.isSelect = new ObservableField<Boolean>(Boolean.valueOf(false));
    }

    /**
     * Returns the field object itself, so callers such as HomeViewModel.selectTab change the
     * selection by calling set on it.
     */
    public final ObservableField<Boolean> isSelect() {
        return this.isSelect;
    }

    public final ObservableField<Boolean> isSelect;
}
