/*
 * Downloads one URL into the public Downloads folder and relays each progress, success or failure
 * result to an optional callback on the main thread. run builds the destination from the file
 * name, streams through download, and forwards every emitted result to ResultCollector.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.core.AppApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DownloadFileTask(
    private val url: String,
    private val fileName: String,
    private val callback: DownloadCallback?
) {
    /**
     * Each result is posted to the main thread without waiting, so the flow keeps reading while
     * callbacks run. runCatching discards any exception a callback throws, so a faulty callback
     * cannot cancel the download.
     */
    class ResultCollector(private val callback: DownloadCallback?) :
        FlowCollector<DownloadResult> {
        override suspend fun emit(value: DownloadResult) {
            GlobalScope.launch(Dispatchers.Main) {
                when (value) {
                    is DownloadResult.Progress -> {
                        kotlin.runCatching {
                            // The fraction becomes a whole percent, for example 0.437 gives 43.
                            callback?.onProgress((value.progress * 100).toInt())
                        }
                    }
                    is DownloadResult.Success -> {
                        kotlin.runCatching {
                            callback?.onSuccess(value.uri)
                        }
                    }
                    is DownloadResult.Failure -> {
                        kotlin.runCatching {
                            // A null message becomes the text "null".
                            callback?.onFailure(value.error.message.toString())
                        }
                    }
                }
            }
        }
    }

    class DownloadsFolderLocation(private val fileName: String) : DownloadLocation() {
        override fun getContext(): Context {
            return AppApplication.instance!!
        }

        override fun createUri(contentType: String): Uri? {
            // On Android 10 and later a MediaStore Downloads row is inserted; on older versions
            // the file goes into the app's own external Downloads directory, which needs no
            // MediaStore entry.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, contentType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // insert can return null, which the caller receives as is.
                getContext().contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            } else {
                Uri.fromFile(File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + fileName))
            }
        }
    }

    /**
     * This suspends until the whole download has finished or failed.
     */
    suspend fun run() {
        val location = DownloadsFolderLocation(fileName)
        download(url, location).collect(ResultCollector(callback))
    }
}
