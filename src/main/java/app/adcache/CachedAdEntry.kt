package app.adcache

import android.util.Base64
import app.json.JsonUtils
import app.platform.PlacementBridge
import app.preload.ClosableResource
import app.vast.VastAd
import com.draratix.android.sdk.preload.Serializable
import com.draratix.android.sdk.utility.DraraTixLog
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * Class for holding information about cached ads in the cache system
 * @param adId the identifier for the cached ad
 */
internal class CachedAdEntry(var adId: String, val cacheManager: ClosableResource) : PlacementBridge,
    Serializable {
    /**
     * The last date that the vast tag was parsed
     */
    var lastParseDate: String? = null

    /**
     * The Base64 encoded JSON representation of the vast ad.
     */
    var vastJSONString: String? = null
    var mediaAssetUrl: String? = null

    /**
     * How many times the vast document failed to download.
     */
    var tagDownloadFailures = 0
    /**
     * The URL that the adId points to.
     */
    var url: String? = null
    /**
     * How many times the vast didnt parse correctly
     */
    var tagParseFailures: Int = 0

    /**
     * The parameters describing this cache entry, merged with those of its cached asset.
     *
     * @return JSONObject with the entry parameters
     */
    override suspend fun getParameters(): JSONObject {
        // dynamic_duration and dynamic_skip_seconds are divided by 1000, so 15000 becomes 15.
        // Every parseVastAd call decodes and parses vastJSONString again.
        val cachedAdJsonBody = JSONObject()
        // parsed is true whenever vastJSONString is set, even if that string later fails to parse.
        cachedAdJsonBody.put("identifier", adId)
            .put("parsed", vastJSONString != null)
            .putOpt("last_parse_date", lastParseDate)
            .put("tag_parse_failures", tagParseFailures)
            .put("tag_download_failures", tagDownloadFailures)
            .put("url", url)
            .putOpt("dynamic_duration", parseVastAd()?.vastExtensions?.dynamicDuration?.let { duration -> (duration / 1000) })
            .putOpt("dynamic_skip_seconds", parseVastAd()?.vastExtensions?.skipAt?.let { skipAt -> (skipAt / 1000) })
            .putOpt("vast_click_through", parseVastAd()?.clickThroughUrl)
        val clickTrackingUrls = parseVastAd()?.clickTrackingUrls
        // With no tracking URLs the key is left out instead of written as an empty array.
        if (!clickTrackingUrls.isNullOrEmpty()) {
            cachedAdJsonBody.put("vast_click_tracking", JSONArray(clickTrackingUrls))
        }

        // Without a cached asset only this entry's own fields are returned. Otherwise the asset's
        // parameters are merged in.
        if (cacheManager.findAssetForAd(adId) == null) {
            return cachedAdJsonBody
        }
        val assetData =
            cacheManager.findAssetForAd(adId)?.getParameters()
        JsonUtils.mergeJson(cachedAdJsonBody, assetData)
        return cachedAdJsonBody
    }

    /**
     * Creates a [VastAd] object from the internal data.
     */
    fun parseVastAd(): VastAd? {
        // vastJSONString holds Base64 of UTF-8 JSON. A null string, or JSON that VastAd fails to
        // parse, gives null; parse failures are logged.
        vastJSONString?.let {
            val vastJson =
                String(
                    Base64.decode(it, Base64.DEFAULT),
                    Charset.forName("UTF-8")
                )
            try {
                return VastAd.Parser.fromJson(
                    JSONObject(
                        vastJson
                    )
                )
            } catch (e: Exception) {
                DraraTixLog.e("Exception parsing JSON vast ad $e")
            }
        }
        return null
    }

    /**
     * Describes this [CachedAdEntry] in a JSON format.
     */
    override fun serialize(): JSONObject {
        val cacheEntryJSON = JSONObject()
        // put with a null value removes the key in org.json, so null url, last_parse_date or
        // vastJSONString are left out.
        cacheEntryJSON.put("url", url)
            .put("identifier", adId)
            .put("last_parse_date", lastParseDate)
            .put("tag_parse_failures", tagParseFailures)
            .put("tag_download_failures", tagDownloadFailures)
            .put("vastJSONString", vastJSONString)
            .putOpt("mediaAssetURL", mediaAssetUrl)
        return cacheEntryJSON
    }

    /**
     * Writes the same fields as serialize. When an asset is cached for adId, it adds
     * media_download_failures and replaces mediaAssetURL with the asset's URL.
     */
    fun toJsonString(): String {
        val cacheEntryJSON = JSONObject()
        cacheEntryJSON.put("url", url)
            .put("identifier", adId)
            .put("last_parse_date", lastParseDate)
            .put("tag_parse_failures", tagParseFailures)
            .put("tag_download_failures", tagDownloadFailures)
            .put("vastJSONString", vastJSONString)
            .putOpt("mediaAssetURL", mediaAssetUrl)
        cacheManager.findAssetForAd(adId)?.let {
            cacheEntryJSON.put("media_download_failures", it.cachingFailures)
            cacheEntryJSON.put("mediaAssetURL", it.assetUrl)
        }
        return cacheEntryJSON.toString()
    }

}
