/*
 * Reports whether a key has a cached bitmap. It checks the in-memory map first and looks on disk
 * only when the key is absent there.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsMappedCoroutine(private val cacheManager: ImageCacheManager, cacheKey: String) {

    private val cacheKey : String

    init {
        this.cacheKey = cacheKey
    }

    internal suspend operator fun invoke(): Boolean {
        // A key in the map counts as mapped even if its stored value can no longer be read.
        return if (cacheManager.bitmapCache.containsKey(cacheKey)) {
            true
        } else {
            withContext(Dispatchers.IO) {
                getCachedFile(cacheManager, cacheKey)
            }.exists()
        }
    }
}
