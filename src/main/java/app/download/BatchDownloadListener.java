/*
 * Forwards one OkDownload task's outcome to the caller: the content length from the connection
 * goes into the shared totalLength holder, and a finished file goes to fileReady. Start, retry and
 * progress events are ignored.
 */
package app.download;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * OkDownload listener of one file of a list before Android Q (BatchDownloadContinuation): hands the
 * finished file to fileReady; the length the server gave is kept in totalLength.
 */
public final class BatchDownloadListener extends DownloadListener1 {
    public final Function1 fileReady;
    public final int type;
    public final Ref.LongRef totalLength;

    public BatchDownloadListener(Function1 fileReady, int type, Ref.LongRef totalLength) {
        this.fileReady = fileReady;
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
        // Written on each connection, so after a retry the holder has the latest length the server
        // reported.
        this.totalLength.element = totalLength;
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        // Only a completed task with a file calls fileReady; an error, cancel or any other end
        // cause makes no call for this file.
        if (cause == EndCause.COMPLETED && task.getFile() != null) {
            fileReady.invoke(task.getFile());
        }
    }
}
