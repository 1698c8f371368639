/*
 * Entry points for downloading one URL or a list of URLs. On API 29 and up, a single download
 * first looks for a MediaStore image with the same display name and otherwise launches
 * DownloadFileTask on the IO dispatcher. A list download on those releases launches
 * BatchDownloadTask there. On older releases both paths go through PermissionRequester, handing it
 * DownloadRunnable or, with wrapped callbacks, BatchDownloadRunnable. buildFileName produces the
 * display name used for that lookup.
 */
package app.download;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.core.AppApplication;
import app.core.BindingAdapters;
import app.ui.util.PermissionRequester;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

public final class DownloadUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void download(Companion companion, Activity activity, String url, int type, DownloadCallback downloadCallback, String displayName, int mask) {
            // Bit 4 defaults the type to 1, bit 16 derives the display name from the url
            if ((mask & 4) != 0) {
                type = 1;
            }
            if ((mask & 16) != 0) {
                displayName = companion.buildFileName(url, type);
            }
            // From API 29 the MediaStore lookup decides whether anything is downloaded at all.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = null;
                try {
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Application application = AppApplication.instance;
                    Intrinsics.checkNotNull(application);
                    // Finds external images whose display name equals displayName, newest
                    // modification first, and turns the _data path of the first row into a file
                    // Uri.
                    Cursor query = application.getContentResolver().query(contentUri, new String[]{"", "_data", "_size", "_display_name"}, "_display_name=?", new String[]{displayName}, "date_modified desc");
                    if (query != null && query.moveToFirst()) {
                        String path = query.getString(query.getColumnIndex("_data"));
                        uri = Uri.fromFile(new File(path));
                    }
                    if (query != null) {
                        query.close();
                    }
                } catch (Exception unused) {
                }
                // A match means the file counts as present. The lookup is run again and its result
                // goes to the callback, with no download.
                if (uri != null) {
                    Uri uri2 = null;
                    try {
                        Uri contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Application application2 = AppApplication.instance;
                        Intrinsics.checkNotNull(application2);
                        Cursor query2 = application2.getContentResolver().query(contentUri2, new String[]{"", "_data", "_size", "_display_name"}, "_display_name=?", new String[]{displayName}, "date_modified desc");
                        if (query2 != null && query2.moveToFirst()) {
                            String path2 = query2.getString(query2.getColumnIndex("_data"));
                            uri2 = Uri.fromFile(new File(path2));
                        }
                        if (query2 != null) {
                            query2.close();
                        }
                    } catch (Exception unused2) {
                    }
                    if (uri2 != null && downloadCallback != null) {
                        downloadCallback.onSuccess(uri2);
                        return;
                    }
                    // Returns here too when the second lookup finds nothing or no callback is set,
                    // so nothing is reported then.
                    return;
                }
                // A lambda may capture only effectively final variables, and displayName can be
                // reassigned above, so a final copy is needed.
                String fileName = displayName;
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadFileTask(url, fileName, downloadCallback).run(continuation));
                return;
            }
            DownloadAndroidOldUtils.Companion helper = DownloadAndroidOldUtils.Companion;
            // Older releases pass the activity, an empty permission array and a DownloadRunnable,
            // which does the download, to PermissionRequester.
            PermissionRequester.Companion.requestPermissions$default(PermissionRequester.companion, activity, new String[0], null, null, new DownloadRunnable(activity, url, type, downloadCallback), 12);
        }

        /**
         * Builds a name from what BindingAdapters.getNameFromUrl returns. For a name n, type 1
         * gives n_<current millis>.png, type 2 gives n_<current millis> with no extension, type 3
         * gives n.apk, and any other type gives the string "-1".
         */
        public static String buildFileName(String url, int type) {
            if (type == 1) {
                return BindingAdapters.getNameFromUrl(url) + "_" + System.currentTimeMillis() + ".png";
            }
            return type != 2 ? type != 3 ? "-1" : BindingAdapters.getNameFromUrl(url) + ".apk" : BindingAdapters.getNameFromUrl(url) + "_" + System.currentTimeMillis() + "";
        }

        public final void download(Activity activity, List<String> list, int type, Function1<? super Integer, Unit> progress, Function1<? super ArrayList<Uri>, Unit> callback) {
            if (Build.VERSION.SDK_INT >= 29) {
                // Each call gets a new list, so Uris from separate batches never mix.
                ArrayList<Uri> arrayList = new ArrayList<>();
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new BatchDownloadTask(list, type, arrayList, progress, callback).run(continuation));
                return;
            }
            DownloadAndroidOldUtils.Companion helper = DownloadAndroidOldUtils.Companion;
            // These wrappers adapt the typed callbacks to plain Function1 objects for
            // BatchDownloadRunnable.
            UriListCallback uriListCallback = new UriListCallback(callback);
            ProgressCallback progressCallback = new ProgressCallback(progress);
            PermissionRequester.Companion.requestPermissions$default(PermissionRequester.companion, activity, new String[0], null, null, new BatchDownloadRunnable(list, type, progressCallback, uriListCallback), 12);
        }

        /**
         * Unboxes the Number it receives to an int and forwards it. An argument that is not a
         * Number throws ClassCastException.
         */
        public static final class ProgressCallback extends Lambda implements Function1 {
            public final Function1<Integer, Unit> progress;

            public ProgressCallback(Function1<? super Integer, Unit> progress) {
                super(1);
                this.progress = (Function1<Integer, Unit>) progress;
            }

            @Override
            public Object invoke(Object obj) {
                int intValue = ((Number) obj).intValue();
                this.progress.invoke(intValue);
                return Unit.INSTANCE;
            }
        }

        /**
         * Casts its argument to ArrayList and forwards it unchanged to the wrapped callback.
         */
        public static final class UriListCallback extends Lambda implements Function1 {
            public final Function1<ArrayList<Uri>, Unit> callback;

            public UriListCallback(Function1<? super ArrayList<Uri>, Unit> callback) {
                super(1);
                this.callback = (Function1<ArrayList<Uri>, Unit>) (Function1) callback;
            }

            @Override
            public Object invoke(Object obj) {
                ArrayList<Uri> arrayList = (ArrayList) obj;
                this.callback.invoke(arrayList);
                return Unit.INSTANCE;
            }
        }
    }
}
