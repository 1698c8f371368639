/*
 * Downloads each URL in turn, appends every resulting Uri to the shared uris list, and reports
 * progress and completion on the main thread. Each collect suspends until its flow ends, so files
 * finish one after another.
 */
package app.download

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatchDownloadTask(
    private val urls: List<String>,
    private val mirrorIndex: Int,
    private val uris: ArrayList<Uri>,
    private val onProgress: (index: Int) -> Unit,
    private val onComplete: (uris: ArrayList<Uri>) -> Unit
) {
    suspend fun run() {
        urls.forEach { url ->
            download(
                url,
                MediaStoreUriProvider(DownloadUtils.Companion.buildFileName(url, mirrorIndex))
            ).collect(ResultCollector {
                uris.add(it)
                GlobalScope.launch(Dispatchers.Main) {
                    // This passes the number of Uris in the list so far, not the URL's position,
                    // so entries already in the list count too.
                    onProgress(uris.count())
                }
            })
        }
        // This runs only after every URL's flow has finished.
        GlobalScope.launch(Dispatchers.Main) {
            kotlin.runCatching {
                onComplete(uris)
            }
        }
    }
}
