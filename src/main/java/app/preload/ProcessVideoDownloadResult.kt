/*
 * Applies a finished video download to its asset entry and persists the outcome. An error raises
 * the failure count and, when retryable, removes the asset from disk and rewrites the asset
 * journal. A success either marks the asset complete with its size and a UTC timestamp, or removes
 * it from disk if the video is not playable; either way the entry is then saved on the IO
 * dispatcher. Only IllegalStateException is caught here.
 */
package app.preload

import app.adcache.AssetCacheEntry
import app.media.VideoDownloadResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ProcessVideoDownloadResult(
    private val result: VideoDownloadResult,
    private val asset: AssetCacheEntry,
    private val controller: CacheController
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): Boolean {
        return try {
            when (result) {
                is VideoDownloadResult.Error -> {
                    DraraTixLog.w("Error caching video for url: ${asset.assetUrl}")
                    // The count is raised before checkCachingFailures runs, so that check sees
                    // this attempt. A third error brings it to 3, which passes the limit.
                    asset.cachingFailures++
                    if (result.canRetry) {
                        controller.removeAssetFromDisk(asset.assetUrl)
                        controller.writeAssetsToDisk()
                    }
                    checkCachingFailures()
                }

                is VideoDownloadResult.Success -> {
                    if (result.success) {
                        DraraTixLog.d("Video successfully cached for url: ${asset.assetUrl}")
                        asset.assetSize = result.bytes
                        asset.lastCacheDate = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:sss'Z'", Locale.US
                        ).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date())
                        // A good download resets the count, so earlier errors do not add toward
                        // the limit later.
                        asset.cachingFailures = 0
                        asset.cacheComplete = true
                    } else {
                        DraraTixLog.d("Video is not playable for url: ${asset.assetUrl}")
                        controller.removeAssetFromDisk(asset.assetUrl)
                        asset.cachingFailures++
                    }
                    withContext(Dispatchers.IO) {
                        controller.saveAssetCache(asset.assetUrl, asset)
                    }
                    // The Success branch returns false whether or not the video was playable; only
                    // the Error branch returns the result of the limit check.
                    false
                }
                else -> false
            }
        } catch (exception: IllegalStateException) {
            DraraTixLog.e("Exception while putting video to disk", exception)
            false
        }
    }

    // Gives up on the asset after more than two failed downloads
    private suspend fun checkCachingFailures(): Boolean {
        if (asset.cachingFailures > 2) {
            controller.writeAssetsToDisk()
            return false
        }
        return true
    }
}
