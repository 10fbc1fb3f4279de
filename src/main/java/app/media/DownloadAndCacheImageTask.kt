/*
 * Starts a download and cache for an image unless its url is already downloading or
 * isMappedCoroutine reports it cached; either skip case only logs.
 */
package app.media

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadAndCacheImage(cacheManager: ImageCacheManager, url: String) =
    if (cacheManager.downloadsInProgress.contains(url)) {
        DraraTixLog.d("Image $url download already in progress")
    } else if (withContext(Dispatchers.IO) { isMappedCoroutine(cacheManager, url) }) {
        DraraTixLog.d("Image $url already cached")
    } else {
        withContext(Dispatchers.IO) { downloadAndCacheBitmap(cacheManager, url) }
    }
