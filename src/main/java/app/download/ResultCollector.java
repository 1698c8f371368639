/*
 * Collects a flow of DownloadResult values and passes the Uri of each Success to onResult.
 * Progress and Failure values are ignored.
 */
package app.download;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector implements FlowCollector<DownloadResult> {
    public final Function1<Uri, Unit> onResult;

    public ResultCollector(Function1<? super Uri, Unit> onResult) {
        this.onResult = (Function1<Uri, Unit>) onResult;
    }

    @Override
    public Object emit(DownloadResult downloadResult, Continuation<? super Unit> continuation) {
        DownloadResult downloadResult2 = downloadResult;
        // emit never suspends and returns Unit for every value, so collection goes on after a
        // success.
        if (downloadResult2 instanceof DownloadResult.Success) {
            this.onResult.invoke(((DownloadResult.Success) downloadResult2).uri);
        }
        return Unit.INSTANCE;
    }
}
