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

    public DownloadRunnable(Activity activity, String str, int i2, DownloadCallback downloadCallback) {
        super(0);
        this.activity = activity;
        this.url = str;
        this.type = i2;
        this.callback = downloadCallback;
    }

    @Override
    public Object invoke() {
        DownloadAndroidOldUtils.Companion helper = DownloadAndroidOldUtils.Companion;
        String str = this.url;
        int i2 = this.type;
        DownloadCallback downloadCallback = this.callback;
        String fileName = null;
        Uri fromFile = Uri.fromFile(i2 == 1 || i2 == 2 ? RomUtils.isVivoRom() ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ""));
        String name = helper.getFileName(str, i2);
        if (!Intrinsics.areEqual((Object) name, (Object) "-1")) {
            fileName = helper.getFileName(str, i2);
        }
        com.liulishuo.okdownload.DownloadTask task = new com.liulishuo.okdownload.DownloadTask(str, fromFile, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, true, false, null, null, null);
        try {
            File file = task.getFile();
            if (file != null && file.exists()) {
                if (downloadCallback != null) {
                    File existing = task.getFile();
                    if (existing != null) {
                        Uri uri = helper.getUri(existing, i2);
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
        task.replaceListener(new SingleDownloadListener(downloadCallback, i2, ref));
        com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher dispatcher = com.liulishuo.okdownload.OkDownload.with().downloadDispatcher();
        dispatcher.enqueue(task);
        return Unit.INSTANCE;
    }
}
