/*
 * Supplies the destination Uri for a named download, using the application instance as its
 * Context.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.core.AppApplication;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreUriProvider extends DownloadLocation {
    public final String fileName;

    public MediaStoreUriProvider(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public Uri createUri(String contentType) {
        Uri uri;
        String str2;
        // On API 29 and up it inserts a row into MediaStore.Downloads with the display name, the
        // given MIME type and the public Downloads relative path. It returns the new content Uri,
        // which may be null if the insert fails.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            String displayName = this.fileName;
            contentValues.put("_display_name", displayName);
            str2 = "mime_type";
            contentValues.put(str2, contentType);
            str2 = "relative_path";
            contentValues.put(str2, Environment.DIRECTORY_DOWNLOADS);
            uri = getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            // Older releases get a file Uri in the app's own external Downloads folder; the name
            // report.pdf becomes <that folder>/report.pdf.
            str2 = null;
            File externalFilesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            uri = Uri.fromFile(new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : str2) + File.separator + this.fileName));
        }
        return uri;
    }

    @Override
    public Context getContext() {
        AppApplication appApplication = AppApplication.instance;
        Intrinsics.checkNotNull(appApplication);
        return appApplication;
    }
}
