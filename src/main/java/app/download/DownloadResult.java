/*
 * Outcome of a download, as one of three final subclasses: Failure holding the error, Progress
 * holding a float progress value, and Success holding a Uri.
 */
package app.download;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DownloadResult {
    public DownloadResult() {
    }

    /**
     * Each subclass calls this constructor with null. It behaves like the no-argument one.
     */
    public DownloadResult(DefaultConstructorMarker marker) {
    }

    public static final class Failure extends DownloadResult {
        public final Throwable error;

        public Failure(Throwable th) {
            super(null);
            this.error = th;
        }
    }

    public static final class Progress extends DownloadResult {
        public final float progress;

        /**
         * Only the float given as the third argument is kept.
         */
        public Progress(long j2, long j3, float progress) {
            super(null);
            this.progress = progress;
        }
    }

    public static final class Success extends DownloadResult {
        public final Uri uri;

        public Success(Uri uri) {
            super(null);
            this.uri = uri;
        }
    }
}
