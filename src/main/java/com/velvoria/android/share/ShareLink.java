package com.velvoria.android.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web link shared to WeChat as a card (WeChatShare.shareWeChat): the link, its title and
 * description, and the thumbnail, as an image url to download or as a bitmap. The share sheets
 * take it as the argument "wei_xin_share_bean"; the bitmap does not travel in the parcel.
 */
public final class ShareLink implements Parcelable {
    /**
     * These start as "" with the no-argument constructor; the other constructor and the parcel can
     * set them to null.
     */
    public String url = "";
    public String title = "";
    public String description = "";
    public String imageUrl = "";
    /**
     * Not written to the parcel: a ShareLink read back from one has a null thumbBitmap.
     */
    public Bitmap thumbBitmap;

    public ShareLink() {
    }

    public ShareLink(String url, String title, String description, String imageUrl) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    protected ShareLink(Parcel in) {
        // Reads in the order writeToParcel writes; the two must change together.
        url = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareLink> CREATOR = new Creator<ShareLink>() {
        @Override
        public ShareLink createFromParcel(Parcel in) {
            return new ShareLink(in);
        }

        @Override
        public ShareLink[] newArray(int size) {
            return new ShareLink[size];
        }
    };
}
