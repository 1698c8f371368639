/*
 * Downloads a list of URLs one after another inside a coroutine and collects a Uri for each file
 * that finishes or already exists into one shared list. For each URL it builds an OkDownload task
 * aimed at external storage. A file already on disk is reported at once through FileReadyCallback;
 * otherwise the task gets BatchDownloadListener and is run. FileReadyCallback adds the Uri and
 * posts the new list size to the progress callback on the main thread through
 * ReportListSizeContinuation. After the loop, FinishContinuation hands the same list to the final
 * callback on the main thread.
 */
package app.download;

import android.os.Environment;
import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.core.AppApplication;
import app.ui.util.RomUtils;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "com.example.android.ibase.uitls.download.DownloadAndroidOldUtils$Companion$download$3$1", f = "DownloadAndroidOldUtils.kt", l = {}, m = "invokeSuspend")
public final class BatchDownloadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<ArrayList<Uri>, Unit> callback;
    public final Function1<Integer, Unit> progress;
    public final int type;
    public final List<String> urls;
    // The same list object is given to every FileReadyCallback built in the loop, and to the
    // progress and finishing coroutines, so all of them see one growing collection.
    public final ArrayList<Uri> uris;

    @DebugMetadata(c = "com.example.android.ibase.uitls.download.DownloadAndroidOldUtils$Companion$download$3$1$2", f = "DownloadAndroidOldUtils.kt", l = {}, m = "invokeSuspend")
    public final class FinishContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Function1<ArrayList<Uri>, Unit> callback;
        public final ArrayList<Uri> uris;

        public FinishContinuation(Function1<? super ArrayList<Uri>, Unit> callback, ArrayList<Uri> arrayList, Continuation<? super FinishContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.callback = (Function1<ArrayList<Uri>, Unit>) (Function1) callback;
            this.uris = arrayList;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            try {
                this.callback.invoke(this.uris);
            } catch (Throwable unused) {
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Builds a fresh instance bound to the given continuation and runs its body at once.
            // Each run holds the same callback and list references.
            return new FinishContinuation(this.callback, this.uris, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FinishContinuation(this.callback, this.uris, (Continuation) continuation);
        }
    }

    // Called with each File that is ready. It turns the file into a Uri and appends it to the
    // shared list.
    public final class FileReadyCallback extends Lambda implements Function1 {
        public final Function1<Integer, Unit> progress;
        public final int type;
        public final ArrayList<Uri> uris;

        public FileReadyCallback(ArrayList<Uri> arrayList, int type, Function1<? super Integer, Unit> progress) {
            super(1);
            this.uris = arrayList;
            this.type = type;
            this.progress = (Function1<Integer, Unit>) progress;
        }

        @Override
        public Object invoke(Object obj) {
            File file = (File) obj;
            if (Build.VERSION.SDK_INT >= 24) {
                ArrayList<Uri> arrayList = this.uris;
                Uri uri = DownloadAndroidOldUtils.Companion.getUri(file, this.type);
                if (uri == null) {
                    AppApplication appApplication = AppApplication.instance;
                    Intrinsics.checkNotNull(appApplication);
                    AppApplication appApplication2 = AppApplication.instance;
                    Intrinsics.checkNotNull(appApplication2);
                    // The authority is the package name followed by ".fileprovider"; for a package
                    // p it is p.fileprovider. It must match a FileProvider declared for the app,
                    // or getUriForFile fails.
                    uri = FileProvider.getUriForFile(appApplication, appApplication2.getApplicationInfo().packageName + ".fileprovider", file);
                }
                arrayList.add(uri);
            } else {
                this.uris.add(Uri.fromFile(file));
            }
            // Posts the list size to the progress callback on the main thread. The size is read
            // when that coroutine runs, not now, so it may already count files added later.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportListSizeContinuation(this.progress, this.uris, null));
            return Unit.INSTANCE;
        }
    }

    public BatchDownloadContinuation(List<String> list, int type, ArrayList<Uri> arrayList, Function1<? super Integer, Unit> progress, Function1<? super ArrayList<Uri>, Unit> callback, Continuation<? super BatchDownloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.urls = list;
        this.type = type;
        this.uris = arrayList;
        this.progress = (Function1<Integer, Unit>) progress;
        this.callback = (Function1<ArrayList<Uri>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<String> list = this.urls;
        int type = this.type;
        ArrayList<Uri> arrayList = this.uris;
        Function1<Integer, Unit> progress = this.progress;
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String url = it.next();
            DownloadAndroidOldUtils.Companion helper = DownloadAndroidOldUtils.Companion;
            // A new callback is made for each URL, but all of them share arrayList, so the
            // progress figure counts every Uri collected so far in the batch.
            Function1 fileReadyCallback = new FileReadyCallback(arrayList, type, progress);
            // Target directory: for type 1 or 2 it is the external storage root when the RomUtils
            // ROM check returns true, otherwise its DCIM/Camera folder. Every other type uses the
            // external storage root.
            Uri fromFile = Uri.fromFile(type == 1 || type == 2 ? RomUtils.isVivoRom() ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/") : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + ""));
            String fileName = null;
            String name = helper.getFileName(url, type);
            // A "-1" result from getFileName leaves fileName null for the task.
            if (!Intrinsics.areEqual(name, "-1")) {
                fileName = helper.getFileName(url, type);
            }
            com.liulishuo.okdownload.DownloadTask task = new com.liulishuo.okdownload.DownloadTask(url, fromFile, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, true, false, null, null, null);
            try {
                File file = task.getFile();
                // When the target file already exists it is reported at once and no download
                // starts for this URL. An exception from getFile is swallowed and the task is
                // downloaded instead.
                if (file != null && file.exists()) {
                    File existing = task.getFile();
                    if (existing != null) {
                        fileReadyCallback.invoke(existing);
                    }
                    continue;
                }
            } catch (Throwable th) {
                th.getMessage();
            }
            // Each task gets its own LongRef, so the listener has a mutable long that is not
            // shared with other URLs.
            kotlin.jvm.internal.Ref.LongRef ref = new kotlin.jvm.internal.Ref.LongRef();
            task.replaceListener(new BatchDownloadListener(fileReadyCallback, type, ref));
            // execute, unlike enqueue, runs the task on the current IO thread. URLs are therefore
            // downloaded one at a time in list order.
            com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().execute(task);
        }
        // Launched only after every URL has been handled. The callback receives the same list
        // object that the per-file callbacks filled.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FinishContinuation(this.callback, this.uris, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Creates a copy bound to the given continuation and runs its body directly, returning
        // Unit.
        return new BatchDownloadContinuation(this.urls, this.type, this.uris, this.progress, this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatchDownloadContinuation(this.urls, this.type, this.uris, this.progress, this.callback, (Continuation) continuation);
    }
}
