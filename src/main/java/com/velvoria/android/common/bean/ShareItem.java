/*
 * Holds one share entry (title, icon and an integer type) and makes it Parcelable so it can travel
 * inside a Bundle or Intent. writeToParcel writes title, icon, then type, and the Parcel
 * constructor reads them back in that same order; CREATOR is the factory Android uses to rebuild
 * items.
 */
package com.velvoria.android.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItem implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * 分享icon
     */
    public String icon = "";
    /**
     * 分享title
     */
    public String title = "";
    public Integer type = 0;

    /**
     * Reads fields in the order writeToParcel wrote them; swapping two reads would put the icon
     * into title. readString can return null, so a restored item can hold null where a new one
     * holds an empty string.
     */
    public ShareItem(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        title = parcel.readString();
        icon = parcel.readString();
        final Object readValue = parcel.readValue(Integer.class.getClassLoader());
        // A null type written by writeValue reads back as null and is kept, not replaced by 0.
        type = readValue instanceof Integer ? (Integer) readValue : null;
    }

    public ShareItem() {

    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final void setType(final Integer type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(title);
        parcel.writeString(icon);
        parcel.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getType() {
        return type;
    }

    public static final class CREATOR implements Parcelable.Creator<ShareItem> {

        public CREATOR() {
        }

        /**
         * Lets the static CREATOR field be built with a null marker; it only delegates to the
         * no-argument constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ShareItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ShareItem(parcel);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    }
}
