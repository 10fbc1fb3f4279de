/*
 * Rebuilds the in-memory asset cache map from the asset journal, following the same steps as the
 * ad loader. The journal is read on the IO dispatcher. Each value is parsed into an
 * AssetCacheEntry with its size, failure count, cache date, completion flag and the list of offers
 * preloaded with it. The disk cache is wiped when it holds data but the parsed map is empty.
 */
package app.preload

import app.adcache.AssetCacheEntry
import app.media.CacheJournal
import app.media.getStringOrNull
import app.media.readCacheJournal
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadAssetCacheMap(private val controller: CacheController) {
    suspend operator fun invoke(): MutableMap<String, AssetCacheEntry> {
        DraraTixLog.d("loadAssetCacheMap")
        val assetJournal =
            withContext(Dispatchers.IO) { readCacheJournal(controller.context, controller.assetJournal as CacheJournal) }
        DraraTixLog.d("populateAssetCacheJournal: $assetJournal")
        val parsedAssetJournal = mutableMapOf<String, AssetCacheEntry>()
        val keys = assetJournal.keys()
        @Suppress("TooGenericExceptionCaught")
        for (assetEntry in keys) {
            val entry = assetJournal.getString(assetEntry)
            val json = JSONObject(entry)
            lateinit var cacheEntry: AssetCacheEntry

            try {
                // Only mediaAssetURL is required here, because the opt calls fall back to 0, 0 and
                // false. So {"mediaAssetURL":"u"} yields an entry with assetSize 0,
                // cachingFailures 0 and cacheComplete false. A missing URL drops the key to the
                // placeholder entry.
                cacheEntry = AssetCacheEntry(json.getString("mediaAssetURL")).apply {
                    assetSize = json.optLong("Length")
                    cachingFailures = json.optInt("media_download_failures")
                    lastCacheDate = json.getStringOrNull("LastCacheDate")
                    cacheComplete = json.optBoolean("CacheComplete")
                    json.optJSONArray("PreloadedOffers")?.let {
                        for (i in 0 until it.length()) {
                            preloadedOffers.add(it.getString(i))
                        }
                    }
                }
            } catch (ex: Exception) {
                cacheEntry = AssetCacheEntry("JSON deserialization error")
            }
            parsedAssetJournal[assetEntry] = cacheEntry
        }

        val diskCache = (controller.storage as DiskLruCacheHelper).getDiskCache()

        // With no disk cache the size is zero, so an empty journal never triggers a wipe.
        val cacheSize: Long = if (diskCache == null) {
            0L
        } else {
            // The cache object itself is the lock, so this size read is serialized with other code
            // synchronizing on it.
            synchronized(diskCache) {
                diskCache.size()
            }
        }

        // Files on disk without any journal entries cannot be used, so the cache is wiped
        if (cacheSize > 0 && parsedAssetJournal.isEmpty()) {
            DraraTixLog.e("Error loading asset cache state from disk. Clearing cache.")
            (controller.storage as DiskLruCacheHelper).also {
                it.clearAllCache()
                parsedAssetJournal.clear()
            }
        }

        return parsedAssetJournal
    }
}
