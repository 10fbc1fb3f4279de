/*
 * Fetches a bitmap on the IO dispatcher and passes any fetched one to downloadBitmapFetcher. It
 * wraps the outcome in a Result, where a null fetch becomes Failure with code 0.
 */
package app.media

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadAndCacheBitmap(cacheManager: ImageCacheManager, url: String): Result<Bitmap> {
    // Marks the url as in progress so downloadAndCacheImage skips it until the removal below.
    cacheManager.downloadsInProgress.add(url)
    val bitmap = withContext(Dispatchers.IO) { bitmapFetchTask(cacheManager, url) }
    if (bitmap != null) {
        withContext(Dispatchers.IO) { downloadBitmapFetcher(cacheManager, url, bitmap) }
    }
    cacheManager.downloadsInProgress.remove(url)
    return bitmap?.let { Result.Success(it) }
        ?: Result.Failure("Failed to download and cache image", 0, null)
}
