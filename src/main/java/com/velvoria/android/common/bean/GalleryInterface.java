package com.velvoria.android.common.bean;

import android.os.Parcelable;

/**
 * One image of the gallery (GalleryActivity, argument "bundle_gallery_image_url_list"): the
 * image's url.
 */
public interface GalleryInterface extends Parcelable {

    /**
     * The url of the image, which the gallery shows.
     */
    String returnImage();
}
