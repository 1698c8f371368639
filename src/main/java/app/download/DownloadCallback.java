package app.download;

import android.net.Uri;

/**
 * What a single-file download reports: its progress in percent, the saved file's Uri, or the
 * failure message. DownloadUtils and the download tasks call it on the main thread.
 */
public interface DownloadCallback {

    /**
     * Whole percent of the length the server reported.
     */
    void onProgress(int progress);

    void onSuccess(Uri uri);

    void onFailure(String msg);
}
