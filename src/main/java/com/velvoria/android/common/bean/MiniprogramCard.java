/*
 * A Parcelable holder for a card's seven strings and a share-ticket flag, so a card can be passed
 * between Android components through a Parcel. writeToParcel writes a leading int, then the
 * strings, then the flag as an int. CardCreator.createFromParcel reads the same sequence back into
 * a new instance, so the two methods must keep the same field order. Fields start as empty
 * strings, and the string setters reject null before assigning.
 */
package com.velvoria.android.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MiniprogramCard implements Parcelable {
    /**
     * Unparceling restores every field value written by writeToParcel.
     */
    public static final Parcelable.Creator<MiniprogramCard> CREATOR = new CardCreator();
    /**
     * Every string field starts as an empty string, so a card made with the no-argument
     * constructor has no null strings until a field is assigned directly or filled from a parcel.
     */
    public String description = "";
    public String miniprogramType = "";
    public String path = "";
    public String thumbData = "";
    public String title = "";
    public String userName = "";
    public String webpageUrl = "";
    public boolean withShareTicket;

    // A marker int is parceled first, followed by the card's fields.
    public static final class CardCreator implements Creator<MiniprogramCard> {
        public MiniprogramCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the marker int written by writeToParcel; its value is ignored.
            parcel.readInt();
            MiniprogramCard card = new MiniprogramCard();
            // These reads must follow the write order exactly; Parcel reads by position, so a
            // mismatch would silently put one field's value into another.
            card.description = parcel.readString();
            card.miniprogramType = parcel.readString();
            card.path = parcel.readString();
            card.thumbData = parcel.readString();
            card.title = parcel.readString();
            card.userName = parcel.readString();
            card.webpageUrl = parcel.readString();
            // Any nonzero int reads as true; writeToParcel only writes 1 or 0, so true becomes 1
            // on write and true again on read.
            card.withShareTicket = parcel.readInt() != 0;
            return card;
        }

        /**
         * Returns an array of the requested length with every slot null, which Parcel fills when
         * reading arrays of cards.
         */
        public MiniprogramCard[] newArray(int size) {
            return new MiniprogramCard[size];
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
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

    /**
     * A null argument makes the check throw, so the field keeps its previous value.
     */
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

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes a marker int, then the card's fields in the order CardCreator reads them.
        out.writeInt(1);
        // Swapping any two of these writes without the matching change in createFromParcel would
        // exchange those fields on the receiving side, for example path and title.
        out.writeString(this.description);
        out.writeString(this.miniprogramType);
        out.writeString(this.path);
        out.writeString(this.thumbData);
        out.writeString(this.title);
        out.writeString(this.userName);
        out.writeString(this.webpageUrl);
        out.writeInt(this.withShareTicket ? 1 : 0);
    }
}
