/*
 * Wraps a batch download as a no-argument Kotlin function, so the caller can hold it and run it
 * later. Each invoke starts one coroutine on the IO dispatcher in GlobalScope and returns Unit at
 * once without waiting. The urls, the type and the two callbacks are kept as fields until then.
 */
package app.download;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Runs once the storage permission is granted before Android Q (DownloadUtils): downloads the
 * urls one after another off the main thread (BatchDownloadContinuation).
 */
public final class BatchDownloadRunnable extends Lambda implements Function0 {
    public final List<String> urls;
    public final int type;
    public final Function1<Integer, Unit> progress;
    public final Function1<ArrayList<Uri>, Unit> callback;

    public BatchDownloadRunnable(List<String> urls, int type, Function1 progress, Function1 callback) {
        // The arity 0 given to Lambda matches the Function0 interface this class implements.
        super(0);
        this.urls = urls;
        this.type = type;
        this.progress = progress;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Each invoke gets a fresh list, so two runs never share the collected Uris.
        ArrayList<Uri> uris = new ArrayList<>();
        // GlobalScope is tied to no lifecycle: the coroutine outlives the caller, and nothing here
        // cancels it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatchDownloadContinuation(urls, type, uris, progress, callback, null));
        return Unit.INSTANCE;
    }
}
