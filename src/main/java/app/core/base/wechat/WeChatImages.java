package app.core.base.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import app.core.AppApplication;

/**
 * Reads a downloaded image for a WeChat message, and makes its thumbnail (WeChat takes thumbnails
 * up to 32 KB, so they are kept small).
 */
final class WeChatImages {
    /**
     * Thumbnails are always 150 by 150 px, so non-square images are stretched to fit.
     */
    static final int THUMB_SIZE = 150;

    private WeChatImages() {
    }

    /** The image at the uri, or null when it can't be read. */
    static Bitmap read(Uri uri) {
        // The stream is closed on every path. A null stream or any exception gives null.
        try (InputStream in = AppApplication.instance.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    static Bitmap thumb(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }
}
