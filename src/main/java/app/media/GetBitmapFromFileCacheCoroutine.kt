/*
 * Decodes the cached file for a key into a bitmap. Only the file lookup runs on the IO dispatcher;
 * BitmapFactory.decodeFile runs in the caller's context.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetBitmapFromFileCacheCoroutine(private val cacheManager: ImageCacheManager, cacheKey: String) {

    private val cacheKey: String

    init {
        this.cacheKey = cacheKey
    }

    internal suspend operator fun invoke(): Bitmap? {
        // decodeFile returns null when the file is missing or cannot be decoded, so a cache miss
        // comes back as null.
        return BitmapFactory.decodeFile(
            withContext(Dispatchers.IO) {
                getCachedFile(cacheManager, cacheKey)
            }.absolutePath
        )
    }
}
