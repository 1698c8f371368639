/*
 * Turns OkDownload's callbacks for one task into DownloadCallback calls. connected stores the
 * server's length in a shared Ref.LongRef, and progress divides the current offset by that stored
 * length. taskEnd reports either success with a Uri or failure with a message. The caller passes
 * the Ref holder in, so it can read the same length.
 */
package app.download;

import android.net.Uri;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

import kotlin.jvm.internal.Ref;

/**
 * OkDownload listener of one file before Android Q (DownloadRunnable): reports the progress in
 * percent of the length the server gave (kept in totalLength), then the file's Uri or the failure.
 */
public final class SingleDownloadListener extends DownloadListener1 {
    public final DownloadCallback callback;
    public final int type;
    public final Ref.LongRef totalLength;

    public SingleDownloadListener(DownloadCallback callback, int type, Ref.LongRef totalLength) {
        this.callback = callback;
        this.type = type;
        this.totalLength = totalLength;
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        // connected runs before any progress report, so the percentage uses the length the server
        // gave for this connection.
        this.totalLength.element = totalLength;
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        // A stored length of 0 or less (unknown, or not yet connected) skips the report instead of
        // dividing by zero.
        if (callback != null && this.totalLength.element > 0) {
            // The offset is multiplied before the division, so the integer result is a whole
            // percent. Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
            callback.onProgress((int) (currentOffset * 100 / this.totalLength.element));
        }
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        if (callback == null) {
            return;
        }
        File file = task.getFile();
        if (cause == EndCause.COMPLETED && file != null) {
            Uri uri = DownloadAndroidOldUtils.Companion.getUri(file, type);
            // When the media store gives no Uri (a type other than 1 or 2, or a failed insert),
            // the plain file Uri is sent, so onSuccess never receives null.
            callback.onSuccess(uri != null ? uri : Uri.fromFile(file));
        } else {
            // The exception's message is used first, and String.valueOf turns a null message into
            // "null". With no exception, the end cause is sent as text instead.
            callback.onFailure(realCause != null ? String.valueOf(realCause.getMessage()) : String.valueOf(cause));
        }
    }
}
