package app.download;

import android.content.Context;
import android.net.Uri;

/**
 * Where a streamed download is written (MediaStoreUriProvider, DownloadFileTask's
 * DownloadsFolderLocation): the Uri made for the server's content type, and the context whose
 * content resolver opens it.
 */
public abstract class DownloadLocation {

    /**
     * Paired with createUri: this context's content resolver is what opens the returned Uri for
     * writing.
     */
    public abstract Context getContext();

    /**
     * The Uri to write to for a file of this MIME type, or null when none can be made.
     */
    public abstract Uri createUri(String contentType);
}
