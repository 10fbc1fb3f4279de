/*
 * Returns a bitmap for a key from the manager's in-memory map, whose entries are read through
 * get(). If that gives nothing, it decodes the file-cache copy on the IO dispatcher.
 */
package app.media

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetBitmapFromCacheCoroutine(private val cacheManager: ImageCacheManager, cacheKey: String) {

    private val cacheKey: String

    init {
        this.cacheKey = cacheKey
    }

    internal suspend operator fun invoke(): Bitmap? {
        // Both a missing entry and an entry whose get() returns null fall through to the file
        // cache.
        val memoryBitmap = cacheManager.bitmapCache[cacheKey]?.get()
        return if (memoryBitmap != null) {
            memoryBitmap
        } else {
            withContext(Dispatchers.IO) {
                GetBitmapFromFileCacheCoroutine(cacheManager, cacheKey)()
            }
        }
    }
}
