/*
 * Rebuilds the in-memory ad cache map from the ad journal kept by the controller. The journal is
 * read on the IO dispatcher, and each key's string value is parsed into a CachedAdEntry. The
 * result is then checked against the disk cache size so that cached files with no journal entries
 * get cleared. The returned map is keyed by the journal key, not by the entry identifier.
 */
package app.preload

import app.adcache.CachedAdEntry
import app.media.CacheJournal
import app.media.getStringOrNull
import app.media.readCacheJournal
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadAdCacheMap(private val controller: CacheController) {
    suspend operator fun invoke(): MutableMap<String, CachedAdEntry> {
        val adJournal =
            withContext(Dispatchers.IO) { readCacheJournal(controller.context, controller.vastJournal as CacheJournal) }
        DraraTixLog.d("populateAdCacheJournal: $adJournal")
        val parsedAdJournal = mutableMapOf<String, CachedAdEntry>()
        val keys = adJournal.keys()
        for (adEntry in keys) {
            val entry = adJournal.getString(adEntry)
            val json = JSONObject(entry)
            // getString and getInt throw when a field is absent. A journal entry missing url or a
            // failure count still gets a map slot, but under the placeholder identifier, so a map
            // with one bad entry out of two still holds two keys.
            lateinit var cacheEntry: CachedAdEntry
            try {
                cacheEntry = CachedAdEntry(json.getString("identifier"), controller).apply {
                    url = json.getString("url")
                    lastParseDate = json.getStringOrNull("last_parse_date")
                    tagParseFailures = json.getInt("tag_parse_failures")
                    tagDownloadFailures = json.getInt("tag_download_failures")
                    vastJSONString = json.getStringOrNull("vastJSONString")
                    mediaAssetUrl = json.getStringOrNull("mediaAssetURL")
                }
            } catch (ex: Exception) {
                cacheEntry = CachedAdEntry("JSON deserialization error", controller)
            }
            parsedAdJournal[adEntry] = cacheEntry
        }

        val diskCache = (controller.storage as DiskLruCacheHelper).getDiskCache()

        // A null disk cache counts as size zero, so the wipe below cannot run.
        val cacheSize: Long = if (diskCache == null) {
            0L
        } else {
            synchronized(diskCache) {
                diskCache.size()
            }
        }

        // Files on disk without any journal entries cannot be used, so the cache is wiped
        if (cacheSize > 0 && parsedAdJournal.isEmpty()) {
            DraraTixLog.e("Error loading ad cache state from disk. Clearing cache.")
            (controller.storage as DiskLruCacheHelper).also {
                it.clearAllCache()
                parsedAdJournal.clear()
            }
        }

        return parsedAdJournal
    }
}
