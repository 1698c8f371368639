package com.velvoria.android.common.bean;

/**
 * One target of a bottom share sheet (BottomShareDialogVM, BottomShareCardDialogVM,
 * BottomShareCardWithLocalDialogVM): its title, its icon (a drawable resource) and the type that
 * the item binding acts on.
 */
public final class Item {
    public final String title;
    public final int icon;
    public final int type;

    public Item(String title, int icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the icon boxed as an Integer, while the stored field is a plain int.
     */
    public Integer getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
