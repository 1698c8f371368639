package com.velvoria.android.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MiniprogramCard implements Parcelable {
    /**
     * Unparceling never restores field values: every instance read back from a parcel has all
     * strings empty and withShareTicket false.
     */
    public static final Parcelable.Creator<MiniprogramCard> CREATOR = new CardCreator();
    /**
     * Every string field starts as an empty string rather than null, and the setters' checks keep
     * callers from storing null later.
     */
    public String description = "";
    public String miniprogramType = "";
    public String path = "";
    public String thumbData = "";
    public String title = "";
    public String userName = "";
    public String webpageUrl = "";
    public boolean withShareTicket;

    // Only a marker int is parceled; the card's fields are not restored.
    public static final class CardCreator implements Creator<MiniprogramCard> {
        public MiniprogramCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the single marker int written by writeToParcel so the parcel position stays
            // aligned; its value is ignored.
            parcel.readInt();
            return new MiniprogramCard();
        }

        public MiniprogramCard[] newArray(int i) {
            return new MiniprogramCard[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getMiniprogramType() {
        return this.miniprogramType;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getThumbData() {
        return this.thumbData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getWebpageUrl() {
        return this.webpageUrl;
    }

    public final boolean getWithShareTicket() {
        return this.withShareTicket;
    }

    public final void setDescription(String description) {
        // Intrinsics.checkNotNullParameter is handed the argument and a name, and runs before the assignment.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setMiniprogramType(String miniprogramType) {
        Intrinsics.checkNotNullParameter(miniprogramType, "<set-?>");
        this.miniprogramType = miniprogramType;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setThumbData(String thumbData) {
        Intrinsics.checkNotNullParameter(thumbData, "<set-?>");
        this.thumbData = thumbData;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    public final void setWebpageUrl(String webpageUrl) {
        Intrinsics.checkNotNullParameter(webpageUrl, "<set-?>");
        this.webpageUrl = webpageUrl;
    }

    /**
     * A primitive boolean cannot be null, so this setter has no check.
     */
    public final void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only a marker int, never the card's fields, so a card sent through a Parcel loses
        // all its data.
        out.writeInt(1);
    }
}
