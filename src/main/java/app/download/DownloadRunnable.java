/*
 * Runs a single download on older Android releases. It builds an OkDownload task for the URL aimed
 * at external storage. If the target file already exists, it reports that file's Uri to the
 * DownloadCallback and downloads nothing. Otherwise it attaches SingleDownloadListener and
 * enqueues the task on OkDownload's dispatcher, which returns at once.
 */
package app.download;

import android.os.Environment;
import android.app.Activity;
import android.net.Uri;

import app.ui.util.RomUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadRunnable extends Lambda implements Function0 {
    public final Activity activity;
    public final DownloadCallback callback;
    public final int type;
    public final String url;

    public DownloadRunnable(Activity activity, String url, int type, DownloadCallback downloadCallback) {
        super(0);
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.callback = downloadCallback;
    }

    @Override
    public Object invoke() {
        DownloadAndroidOldUtils.Companion helper = DownloadAndroidOldUtils.Companion;
        String url = this.url;
        int type = this.type;
        DownloadCallback downloadCallback = this.callback;
        String fileName = null;
        // Same directory rule as the batch path. Types 1 and 2 use the storage root or its
        // DCIM/Camera folder, depending on the RomUtils ROM check; other types use the root.
        Uri fromFile = Uri.fromFile(type == 1 || type == 2 ? RomUtils.isVivoRom() ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ""));
        String name = helper.getFileName(url, type);
        // When getFileName returns "-1", fileName stays null for the task.
        if (!Intrinsics.areEqual(name, "-1")) {
            fileName = helper.getFileName(url, type);
        }
        com.liulishuo.okdownload.DownloadTask task = new com.liulishuo.okdownload.DownloadTask(url, fromFile, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, true, false, null, null, null);
        try {
            File file = task.getFile();
            // An existing file stops the method here. Success is reported only when a callback is
            // set and getUri gives a non-null Uri. In every other case it returns without
            // reporting or downloading.
            if (file != null && file.exists()) {
                if (downloadCallback != null) {
                    File existing = task.getFile();
                    if (existing != null) {
                        Uri uri = helper.getUri(existing, type);
                        if (uri != null) {
                            downloadCallback.onSuccess(uri);
                            return Unit.INSTANCE;
                        } else {
                            return Unit.INSTANCE;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable e2) {
            e2.getMessage();
        }
        kotlin.jvm.internal.Ref.LongRef ref = new kotlin.jvm.internal.Ref.LongRef();
        task.replaceListener(new SingleDownloadListener(downloadCallback, type, ref));
        com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher dispatcher = com.liulishuo.okdownload.OkDownload.with().downloadDispatcher();
        // enqueue schedules the task and returns immediately. Results arrive later through
        // SingleDownloadListener.
        dispatcher.enqueue(task);
        return Unit.INSTANCE;
    }
}
