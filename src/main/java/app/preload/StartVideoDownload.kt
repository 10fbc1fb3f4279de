/*
 * Downloads an asset's video on the IO dispatcher, then hands the result to
 * ProcessVideoDownloadResult in the controller's coroutine context, where the entry updates
 * happen.
 */
package app.preload

import app.adcache.AssetCacheEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartVideoDownload(private val asset: AssetCacheEntry, private val controller: CacheController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Assets already marked complete are never downloaded again.
        if (asset.cacheComplete) {
            return
        }
        val videoDownloadResult = withContext(Dispatchers.IO) {
            controller.downloader.downloadVideo(asset.assetUrl)
        }
        withContext(controller.scope.coroutineContext) {
            ProcessVideoDownloadResult(
                videoDownloadResult,
                asset,
                controller
            ).invoke()
        }
    }
}
