package app.download;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import app.core.AppApplication;

/**
 * Before Android Q files are downloaded by OkDownload into the phone's own folders
 * (DownloadRunnable, BatchDownloadContinuation); these helpers name the file and add it to the
 * media store so that the gallery shows it.
 */
public final class DownloadAndroidOldUtils {
    public static final Companion Companion = new Companion();

    /**
     * No instances; every helper is reached through Companion.
     */
    private DownloadAndroidOldUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The file name for a url and a type (1 image, 2 video, 3 apk); "-1" for any other type.
         */
        public String getFileName(String url, int type) {
            // Naming is left to DownloadUtils.buildFileName, so the rule sits in one place.
            return DownloadUtils.Companion.buildFileName(url, type);
        }

        /**
         * Adds a downloaded image (type 1) or video (type 2) to the media store and returns its
         * content Uri; null for other types or when the media store refuses it.
         */
        public Uri getUri(File file, int type) {
            Uri collection;
            String mimeType;
            if (type == 1) {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Every image is registered as PNG and every video as MP4, whatever the file
                // actually holds.
                mimeType = "image/png";
            } else if (type == 2) {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                mimeType = "video/mp4";
            } else {
                return null;
            }
            try {
                ContentValues values = new ContentValues();
                // DATA gives the absolute path of the file already on disk, so the new row refers
                // to that file.
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                return AppApplication.instance.getContentResolver().insert(collection, values);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
