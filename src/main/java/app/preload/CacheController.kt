package app.preload

import android.content.Context
import analytics.ClientErrorController
import app.media.CacheJournal
import app.media.VideoCacheManager
import app.adcache.AssetCacheEntry
import app.adcache.CachedAdEntry
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.utility.DraraTixLog
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import network.NetworkController
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the ad and asset caches in memory and persists them to journal files on disk.
 */
internal class CacheController(
    private val clientErrorController: ClientErrorController,
    private val context: Context,
    networkController: NetworkController,
    scope: CoroutineScope,
    private val threadAssert: ThreadAssert
) : ClosableResource, CoroutineScope {

    /**
     * Disk store shared with the downloader; it loads both cache maps in initialize, removes
     * single assets and clears all stored files in clearCache.
     */
    private val storage = DiskLruCacheHelper(context)

    var listener: AdCacheListener? = null

    /**
     * The two journals hold the serialized ad and asset maps; each write replaces the whole
     * content, and clearCache deletes both files.
     */
    private val vastJournal = CacheJournal("draratix_cache_journal_internal_vast", clientErrorController)
    private val assetJournal = CacheJournal("draratix_cache_journal_internal_asset", clientErrorController)

    /**
     * Because this is a SupervisorJob, a failing child does not cancel its siblings;
     * cancelDownloads() cancels its children.
     */
    private val job = SupervisorJob()
    /**
     * The right-hand context wins, so coroutines started from this class run on IO and have job as
     * their Job element; this is what lets cancelDownloads reach them.
     */
    private val controllerScope = scope + scope.newCoroutineContext(job + Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = controllerScope.coroutineContext

    private val downloader = VideoCacheManager(context, clientErrorController, networkController, storage, scope)

    private val mutex = Mutex()
    /**
     * Used by cancelDownloads(adId): an id with no entry cancels nothing.
     */
    internal val jobsByAdId = ConcurrentHashMap<String, Job>()

    /**
     * Keyed by ad id; initialize replaces its whole content, and writeAdsToDisk serializes all of
     * it on every call.
     */
    val adCache = ConcurrentHashMap<String, CachedAdEntry>()

    /**
     * Keyed by the lowercase hex MD5 of the asset URL, the same key that getAdCacheState and
     * setAssetIncomplete compute before a lookup.
     */
    private val assetCache = ConcurrentHashMap<String, AssetCacheEntry>()

    /**
     * Only the disk store is released; the coroutine job is not cancelled here.
     */
    override fun close() {
        storage.close()
    }

    /**
     * A new entry is returned but not inserted; it reaches adCache only through commitAd.
     */
    fun getOrCreateAd(adId: String): CachedAdEntry {
        return adCache[adId] ?: CachedAdEntry(adId, this)
    }

    /**
     * Commit a [CachedAdEntry] to the Ad cache map and then persist it to disk.
     *
     * @param adId String representation of the corresponding Ad ID.
     * @param adEntry A [CachedAdEntry] to be committed.
     */
    internal suspend fun commitAd(adId: String, adEntry: CachedAdEntry) {
        // Must run on the main thread; the map is updated and the full journal rewritten before
        // the listener hears of the commit.
        threadAssert.runningOnMainThread()
        adCache[adId] = adEntry
        writeAdsToDisk()
        // putOpt leaves out mediaAssetURL entirely when it is null.
        val adEntryString = JSONObject()
            .put("url", adEntry.url)
            .put("identifier", adEntry.adId)
            .put("last_parse_date", adEntry.lastParseDate)
            .put("tag_parse_failures", adEntry.tagParseFailures)
            .put("tag_download_failures", adEntry.tagDownloadFailures)
            .put("vastJSONString", adEntry.vastJSONString)
            .putOpt("mediaAssetURL", adEntry.mediaAssetUrl)
            .toString()
        // The listener is called on Main, and nothing happens if it is unset.
        withContext(Dispatchers.Main) {
            listener?.onAdCommitted(adEntryString)
        }
    }

    /**
     * storage.initialize() has to run before either load; both maps are read on the controller's
     * IO context, then swapped into memory on the main thread.
     */
    internal suspend fun initialize() {
        // Load the ad and asset caches from disk first.
        storage.initialize()
        val adCacheMap = withContext(coroutineContext) {
            storage.loadAdCacheMap()
        }
        val assetCacheMap = withContext(coroutineContext) {
            storage.loadAssetCacheMap()
        }

        threadAssert.runningOnMainThread()
        DraraTixLog.d("setCacheStateToMemory")
        // Clearing before putAll drops entries that are no longer on disk, so memory mirrors the
        // loaded maps exactly.
        adCache.clear()
        adCache.putAll(adCacheMap)

        assetCache.clear()
        assetCache.putAll(assetCacheMap)

        withContext(Dispatchers.IO) {
            adCache.forEach { (_, cacheValue) ->
                if (cacheValue.parseFailed) {
                    // Entries already marked parseFailed are skipped and not logged.
                    return@forEach
                }

                // Incomplete entries are only logged; they stay in adCache.
                if (cacheValue.url == null || cacheValue.vastJSONString == null) {
                    val errorString = "Tried to load a null url or vastJsonString, Ad id ${cacheValue.adId}"
                    DraraTixLog.e(errorString)
                }
            }
        }
    }

    /**
     * Linear scan over the assets; it returns the first asset whose preloadedOffers contains the
     * id, or null. If several assets match, which one is found depends on map iteration order.
     */
    internal fun findAssetForAd(adId: String): AssetCacheEntry? {
        for (entry in assetCache.values) {
            if (adId in entry.preloadedOffers) {
                return entry
            }
        }

        return null
    }

    /**
     * Cancel all current downloads and delete all cached ads and assets on disk and in memory.
     *
     * @return True if the cached assets in storage were able to be deleted.
     */
    internal suspend fun clearCache(): Boolean {
        // Running downloads are cancelled before the maps are emptied, and the now-empty maps are
        // written before the files and journals are deleted. The result reflects only
        // storage.clearAllCache(); journal delete failures are just logged.
        return withContext(Dispatchers.IO) {
            DraraTixLog.d("clearCache")

            cancelDownloads()
            adCache.clear()
            assetCache.clear()
            writeAdsToDisk()
            writeAssetsToDisk()

            val success = storage.clearAllCache()

            if (!withContext(Dispatchers.IO) { vastJournal.delete(context) }) {
                DraraTixLog.e("Error deleting file in internal storage")
            }
            if (!withContext(Dispatchers.IO) { assetJournal.delete(context) }) {
                DraraTixLog.e("Error deleting file in internal storage")
            }
            success
        }
    }

    /**
     * Returns a read-only view, not a copy, so it reflects later changes; the main-thread
     * assertion runs after the view is made.
     */
    internal fun getAdCache() = Collections.unmodifiableMap(adCache).also {
        threadAssert.runningOnMainThread()
    }

    /**
     * An ad maps to true only when it has a mediaAssetUrl and the asset under that URL's key is
     * complete. For example, an ad with a null mediaAssetUrl maps to false.
     */
    internal suspend fun getAdCacheState() : Map<String, Boolean> {
        val cacheState = mutableMapOf<String, Boolean>()
        getAdCache()
            .forEach { (adId, adEntry) ->
                // ignore the Vast and just determine if the asset for the vast is completed
                cacheState[adId] = adEntry.mediaAssetUrl?.let {
                    // Formatting each byte with %02x yields two hex digits even for negative
                    // bytes, giving a 32-character key.
                    val key = MessageDigest.getInstance("MD5")
                        .digest(it.toByteArray(Charsets.UTF_8))
                        .joinToString("") { byte -> "%02x".format(byte) }
                    // A missing key falls back to a fresh AssetCacheEntry built from the URL,
                    // which is not stored, and its cacheComplete is read.
                    assetCache[key] ?: AssetCacheEntry(it)
                }?.cacheComplete ?: false
            }
        return cacheState
    }

    /**
     * Deletes the cached asset on disk for the given asset.
     */
    internal suspend fun removeAssetFromDisk(fileHash: String) {
        withContext(coroutineContext) {
            // The argument is MD5-hashed here, so the storage key is the hex digest of the passed
            // string, not the string itself.
            val key = MessageDigest.getInstance("MD5")
                .digest(fileHash.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
            withContext(this@CacheController.coroutineContext) {
                storage.removeAsset(key)
            }
        }
    }

    /**
     * Writes entire [adCache] key value store to disk in a [CacheJournal] file.
     */
    internal suspend fun writeAdsToDisk() {
        // Each ad is stored as its toJsonString() value under its id. A failed write is logged and
        // reported, not thrown, and the in-memory map is left as is.
        withContext(coroutineContext) {
            val cacheJsonString = JSONObject(adCache.mapValues { it.value.toJsonString() }).toString()

            // Holds because the controller's context dispatches on IO.
            threadAssert.runningOnBackgroundThread()
            if (withContext(Dispatchers.IO) { vastJournal.write(context, cacheJsonString) }) {
                DraraTixLog.d("Cache Journal saved to file")
            } else {
                DraraTixLog.e("There was an error saving the Ad cache journal")
                clientErrorController.reportError(
                    15,
                    "There was an error saving the Ad cache journal",
                    4
                )
            }
        }
    }

    internal suspend fun writeAssetsToDisk() {
        withContext(coroutineContext) {
            // One JSON object per asset, keyed by the asset cache key; toString(2) indents it for
            // both the debug log and the journal file.
            val asset1JsonObject = JSONObject()
            assetCache.forEach { (assetUrl, asset) ->
                val assetJsonObj = JSONObject()
                assetJsonObj.put("Length", asset.assetSize)
                assetJsonObj.put("media_download_failures", asset.cachingFailures)
                assetJsonObj.put("LastCacheDate", asset.lastCacheDate)
                assetJsonObj.put("CacheComplete", asset.cacheComplete)
                assetJsonObj.put("mediaAssetURL", asset.assetUrl)
                // wrap turns the offers collection into a JSON array.
                assetJsonObj.put("PreloadedOffers", JSONObject.wrap(asset.preloadedOffers))
                asset1JsonObject.put(assetUrl, assetJsonObj)
            }
            val assetFileString: String = asset1JsonObject.toString(2)
            DraraTixLog.d(
                """writing the following to asset cache
                |$assetFileString
              """.trimMargin()
            )
            // As with the ad journal, a failed write is logged and reported without throwing.
            if (withContext(Dispatchers.IO) { assetJournal.write(context, assetFileString) }) {
                DraraTixLog.d("Cache Journal saved to file")
            } else {
                DraraTixLog.e("There was an error saving the Asset cache journal")
                clientErrorController.reportError(
                    15,
                    "There was an error saving the Asset cache journal",
                    4
                )
            }
        }
    }

    /**
     * Cancel currently active downloads.
     *
     * @param adId Optional parameter. Pass in string representation of an ad id. If no ad id is specified,
     * **all** active downloads will be cancelled!
     */
    internal fun cancelDownloads(adId: String? = null) = if (adId == null) {
        DraraTixLog.d("cancelDownloads()")

        DraraTixLog.d("Jobs being cancelled:")
        // Each active child is logged before cancellation.
        job.children.forEach {
            DraraTixLog.d("$it")
        }

        // cancelChildren leaves job itself active, so coroutines started later still run.
        job.cancelChildren()
    } else {
        // Only that ad's job is cancelled; its entry stays in jobsByAdId.
        jobsByAdId[adId]?.cancel()
    }


    internal suspend fun setAssetIncomplete(assetUrl: String) {
        // Same MD5 hex key as assetCache uses.
        val key = MessageDigest.getInstance("MD5")
            .digest(assetUrl.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        // With no entry for the URL, nothing changes and nothing is written; otherwise the whole
        // asset journal is rewritten, and ads using this URL then show false in getAdCacheState.
        assetCache[key]?.apply {
            cacheComplete = false
            writeAssetsToDisk()
        }
    }
}
