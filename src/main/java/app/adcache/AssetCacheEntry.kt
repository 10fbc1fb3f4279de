package app.adcache

import android.annotation.TargetApi
import app.platform.PlacementBridge
import com.draratix.android.sdk.preload.Serializable
import org.json.JSONObject

/**
 * Internal class for holding information about assets in the cache system like medias.
 */
internal class AssetCacheEntry(var assetUrl: String) : PlacementBridge, Serializable {
    /** The last date that the asset was cached.  */
    var lastCacheDate: String? = null
    /** True if the asset completed caching. */
    var cacheComplete = false
    /**
     * The file length of the asset in bytes.
     */
    var assetSize: Long = 0
    /**
     * The number of times this asset has failed to download during the caching process.
     */
    var cachingFailures = 0
    /**
     * Written as PreloadedOffers in serialize. The capacity of 3 is a starting size, not a limit.
     */
    val preloadedOffers = HashSet<String>(3)

    /**
     * Converts asset information into JSON
     *
     * @return the JSONObject representing the asset information in the cache system.
     */
    override suspend fun getParameters(): JSONObject {
        val assetData = JSONObject()
        // assetSize and cachingFailures are primitives, so putOpt always writes them. Only
        // last_cache_date can be left out.
        assetData.putOpt("last_cache_date", lastCacheDate).put("asset_complete", cacheComplete)
            .putOpt("asset_size", assetSize)
            .putOpt("asset_caching_failures", cachingFailures)
        return assetData
    }

    /**
     * Output an asset entry in a JSON format.
     */
    @TargetApi(19)
    override fun serialize(): JSONObject {
        // Uses other key names than getParameters; assetSize is Length here but asset_size there.
        // JSONObject.wrap turns the set into a JSON array.
        val jsonObject = JSONObject()
        jsonObject.put("Length", assetSize)
        jsonObject.put("media_download_failures", cachingFailures)
        jsonObject.put("LastCacheDate", lastCacheDate)
        jsonObject.put("CacheComplete", cacheComplete)
        jsonObject.put("mediaAssetURL", assetUrl)
        jsonObject.put("PreloadedOffers", JSONObject.wrap(preloadedOffers))
        return jsonObject
    }
}
