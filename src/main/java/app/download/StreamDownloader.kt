/*
 * Streams an HTTP response body into a caller-chosen destination as a flow of results. download
 * fetches the URL through ApiClient, asks BindingAdapters for an output stream, copies 8 KB
 * chunks, and emits Progress after each chunk. It ends with either one Success or one Failure.
 * Work runs in the collector's context, because the flow body applies no dispatcher.
 */
package app.download

import android.net.Uri
import app.core.BindingAdapters
import app.net.client.ApiClient
import java.io.BufferedInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun download(url: String, build: DownloadLocation): Flow<DownloadResult> = flow {
    val bufferSize = 8 * 1024
    try {
        val api = ApiClient.getInstance().create(DownloadApi::class.java)
        // execute is Retrofit's blocking call, so the collector's thread waits for the response.
        val response = api.download(url).execute()

        val body = response.body()
        if (body == null) {
            emit(DownloadResult.Failure(RuntimeException("下载出错")))
            return@flow
        }

        val totalSize = body.contentLength()
        val mediaType = body.contentType()
        // A missing content type turns into the text "null".
        val contentType = "${mediaType}"
        val iStream = body.byteStream()
        val destination: Destination = try {
            BindingAdapters.createDestination(
                build,
                contentType
            )
        } catch (e: Exception) {
            emit(DownloadResult.Failure(e))
            return@flow
        }

        val oStream = destination.stream
        if (oStream == null) {
            emit(DownloadResult.Failure(RuntimeException("下载出错")))
            return@flow
        }

        val data = ByteArray(bufferSize)
        var count = 0
        var progressSize = 0L
        val bis = BufferedInputStream(iStream, bufferSize)
        // read returns the number of bytes filled, or -1 at end of stream. Only count bytes are
        // written, because the last chunk is usually short.
        while (bis.read(data, 0, bufferSize).also { count = it } != -1) {
            oStream.write(data, 0, count)
            progressSize += count
            // For example, 8192 bytes of 16384 gives 0.5. If contentLength is -1, meaning unknown,
            // the fraction comes out negative.
            emit(DownloadResult.Progress(progressSize, totalSize, progressSize.toFloat() / totalSize))
        }
        bis.close()
        oStream.close()
        iStream.close()
        // A MediaStore Uri is used when the destination has one; otherwise a file Uri is built.
        if (destination.uri != null) {
            emit(DownloadResult.Success(destination.uri))
        } else {
            emit(DownloadResult.Success(Uri.fromFile(destination.file)))
        }
    } catch (e: Throwable) {
        // errors during the download are reported as a Failure
        if (e is CancellationException) throw e
        // Throwables that are not Exceptions are wrapped, so Failure always holds an Exception.
        emit(DownloadResult.Failure(e as? Exception ?: RuntimeException(e)))
    }
}
