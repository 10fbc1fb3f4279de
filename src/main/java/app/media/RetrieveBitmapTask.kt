/*
 * Returns a bitmap result for a url. It reads from the cache when isMappedCoroutine reports the
 * url mapped, and downloads and caches the bitmap otherwise.
 */
package app.media

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun retrieveBitmap(cacheManager: ImageCacheManager, url: String) =
    DraraTixLog.d("fetching [$url]").run {
        if (withContext(Dispatchers.IO) { isMappedCoroutine(cacheManager, url) }) {
            // A mapped url whose cache lookup yields null becomes a Failure, not a fresh download.
            withContext(Dispatchers.IO) { getBitmapFromCacheCoroutine(cacheManager, url) }
                ?.let { bitmap ->
                    Result.Success(bitmap)
                } ?: Result.Failure("Failed to retrieve image from cache", 0, null)
        } else {
            withContext(Dispatchers.IO) { downloadAndCacheBitmap(cacheManager, url) }
        }
    }
