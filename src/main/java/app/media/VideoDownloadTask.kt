/*
 * Downloads a video into the disk cache and reports whether the cached copy is usable. The MD5 of
 * the url is the cache key. Any earlier file under that key is removed, and then the response
 * stream is written straight to disk. Success needs an HTTP success, a completed disk write, a
 * content length below free storage and a cached size equal to that length. It also carries a
 * playability check run on the IO dispatcher.
 */
package app.media

import android.os.Environment
import android.os.StatFs
import com.draratix.android.sdk.utility.DraraTixLog
import analytics.ClientErrorControllerIf
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import network.HttpRequests
import network.NetworkResult

internal class VideoDownloadTask(
    private val cacheManager: VideoCacheManager,
    private val url: String
) {
    suspend fun download(scope: CoroutineScope): VideoDownloadResult {
        DraraTixLog.d("Starting video download.")
        return try {
            val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            // Each digest byte is written in base 16 and the pieces are joined, so the same url
            // always gives the same key.
            val key = md5.joinToString(separator = "") { b -> b.toString(16) }

            // Remove the partial download (if it exists) before every download attempt
            cacheManager.assetManager.removeFromDiskCache(key)
            val response = HttpRequests.get(cacheManager.networkRequestController, url) { inputStream ->
                val isSucessfulDownload = cacheManager.assetManager.putToDiskCache(key, inputStream)
                return@get isSucessfulDownload
            }

            // A non-HTTP result or an unsuccessful status ends in Failure(false).
            if (response !is NetworkResult.HttpSuccess || !response.isSuccess)  {
                return VideoDownloadResult.Failure(false)
            }

            // body is the boolean returned by putToDiskCache, so false here means the stream was
            // not stored.
            if (!response.body) {
                DraraTixLog.e("Download not put to disk.")
                return VideoDownloadResult.Failure(true)
            }

            // Check if there is free space on storage to cache the video
            val stats = StatFs(Environment.getDataDirectory().path)
            // Free bytes are the block size times the available blocks, for example 4096 × 250000
            // = 1,024,000,000.
            val freeSpace = stats.blockSizeLong * stats.availableBlocksLong

            if (response.contentLength >= freeSpace) {
                cacheManager.clientErrorController.reportError(
                    source = ClientErrorControllerIf.ErrorSeverity.Error,
                    message = """Failed to cache vast video. Insufficient storage. 
                  Free space left: $freeSpace, 
                  video length: ${response.contentLength}, 
                  video url: $url""".trimMargin()
                )
                return VideoDownloadResult.Failure(false)
            }

            val cacheFileSize = cacheManager.assetManager.getLength(key)
            // The playability check runs on the IO dispatcher
            val isVideoPlayable =
                    withContext(Dispatchers.IO) {
                        // This runs before the size comparison, so a file that later fails that
                        // comparison is still checked for playability.
                        isVideoPlayable(cacheManager, key)
                    }

            // Any mismatch fails with Failure(true), for example 900 bytes cached against a
            // content length of 1000.
            if (cacheFileSize != response.contentLength) {
                val message = """Incomplete Download. 
                |Downloaded: $cacheFileSize. Expected: ${response.contentLength}.""".trimMargin()
                DraraTixLog.e(message)
                return VideoDownloadResult.Failure(true)
            }
            return VideoDownloadResult.Success(isVideoPlayable, response.contentLength)

        } catch (ex: Exception) {
            // Every exception, cancellation included, ends in Failure(false), and scope.isActive
            // only decides whether it is logged as an error or as a debug line.
            if (scope.isActive) {
                // only log the exception to Logcat if the download wasn't intentionally cancelled
                DraraTixLog.e("Exception downloading video", ex)
            } else {
                DraraTixLog.d("$url Download cancelled for ")
            }
            return VideoDownloadResult.Failure(false)
        }
    }
}
