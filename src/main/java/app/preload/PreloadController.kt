/*
 * Exposes a set of cache and preload entry points to the QuickJS engine, which scripts call by
 * name; nearly every one launches a coroutine on the injected scope and returns at once. VAST
 * offers flow through CacheController: retrieveVastOffer creates or refreshes an ad entry and
 * reports it back to JS, commitVastOffer writes script-supplied state into the ad and its media
 * asset entry, and removeVastOffer or resetVastCache discard entries. MRAID offers are parsed,
 * matched against the per-placement map held by MraidController, and loaded into a new web view.
 * Image preloads hand the URL to ImageCacheManager on the IO dispatcher.
 */
package app.preload

import analytics.ErrorReporter
import android.content.Context
import app.adcache.Ad
import app.adcache.AssetCacheEntry
import app.adcache.PreloadedAd
import app.media.ImageCacheManager
import app.media.ParseResult
import app.media.getStringOrNull
import app.network.toQueryString
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.utility.DraraTixLog
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import scripting.QuickJsEngine
import webview.WebViewContainer

/**
 * CoroutineScope is delegated to the injected scope, so every bare launch below runs in it and is
 * cancelled with it.
 */
class PreloadController(
    private val jsEngine: QuickJsEngine,
    private val clientErrorController: ErrorReporter,
    private val cacheController: CacheController,
    private val mraidController: MraidController,
    private val imageCacheManager: ImageCacheManager,
    context: Context,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    private val viewportWidth: Int
    private val viewportHeight: Int
    init {
        val m = context.resources.displayMetrics
        viewportWidth = com.google.gson.internal.c.a(m.widthPixels, context)
        viewportHeight = com.google.gson.internal.c.a(m.heightPixels, context)
        // Registering here makes the retained methods callable from scripts as soon as
        // construction finishes.
        jsEngine.exposeObject(this, "HYPRCacheListener")
    }

    @RetainMethodSignature
    fun cacheVastAssetForOffer(adId: String, assetURL: String, cancelExistingDownloads: Boolean) {
        DraraTixLog.d("cacheVastAssetForOffer adId=$adId cancelExistingDownloads=$cancelExistingDownloads")
        // Cancelling and then caching inside one coroutine keeps that order, so the new download
        // is requested only after the old ones for this ad are cancelled.
        launch {
            val cache = cacheController
            if (cancelExistingDownloads) cache.cancelDownloads(adId)
            cache.cacheAssetForAd(assetURL, adId)
        }
    }

    @RetainMethodSignature
    fun clearPreloadedMraid(placementName: String) {
        mraidController.clearPreloaded(placementName, triggerUnexpectedFinish = true)
    }

    /** Applies the offer state to the ad entry and to its media asset entry. */
    @RetainMethodSignature
    fun commitVastOffer(adState: String, adId: String) {
        DraraTixLog.d("commitVastOffer offerState=$adState adId=$adId")
        launch {
            val cache = cacheController
            // An unknown adId gets a fresh entry instead of failing.
            val entry = cache.getOrCreateAd(adId)
            // Malformed JSON, or a missing identifier or failure count read with getString or
            // getInt, throws JSONException inside the coroutine, so nothing after that point is
            // committed.
            val json = JSONObject(adState)

            // The entry's adId is replaced by the JSON identifier, but commitAd below still stores
            // under the adId argument.
            entry.adId = json.getString("identifier")
            entry.url = json.getStringOrNull("url")
            entry.lastParseDate = json.getStringOrNull("last_parse_date")
            entry.tagParseFailures = json.getInt("tag_parse_failures")
            entry.tagDownloadFailures = json.getInt("tag_download_failures")
            entry.vastJSONString = json.getStringOrNull("vastJSONString")
            entry.mediaAssetUrl = json.getStringOrNull("mediaAssetURL")

            val asset = entry.cacheController.findAssetForAd(entry.adId)
            if (asset != null) {
                json.getStringOrNull("mediaAssetURL")?.let { asset.assetUrl = it }
                // A missing media_download_failures key resets the count to 0.
                asset.cachingFailures = json.optInt("media_download_failures", 0)
            }

            cache.commitAd(adId, entry)

            // Without a media URL the work ends once the ad itself is committed.
            val mediaUrl = entry.mediaAssetUrl ?: return@launch
            // Asset entries are keyed by the MD5 hex of their URL.
            val digest = MessageDigest.getInstance("MD5").digest(mediaUrl.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, e.g. 0x0f gives "0f", so the 16-byte
            // digest yields a 32-character key.
            val key = digest.joinToString("") { "%02x".format(it) }
            // An existing asset entry is updated in place; otherwise a new one is built from the
            // media URL.
            val mediaEntry = cache.assetCache[key] ?: AssetCacheEntry(mediaUrl)
            mediaEntry.cachingFailures = json.optInt("media_download_failures")
            mediaEntry.assetUrl = json.getStringOrNull("mediaAssetURL") ?: mediaEntry.assetUrl
            withContext(Dispatchers.IO) { cache.storeAssetEntry(mediaUrl, mediaEntry) }
        }
    }

    @RetainMethodSignature
    fun onMraidOfferToPreload(adJSONString: String, placementName: String, l: Long, catalogFrameParams: String) {
        launch {
            // A failed parse is dropped with no callback to the caller.
            val result = Ad.parse(adJSONString, clientErrorController)
            if (result is ParseResult.Success) {
                // The success value is cast directly, so any other payload type throws
                // ClassCastException.
                val preloadedAd = result.value as PreloadedAd
                val ads = mraidController.preloadedAds

                val existing = ads[placementName]
                val ad = preloadedAd.ad
                if (existing != null) {
                    // The same reward token means the same offer is already loaded, so only its
                    // timer restarts; the timeout is in seconds, e.g. 30 becomes 30000 ms.
                    if (existing.preloadedAd?.ad?.getRewardToken() == ad.getRewardToken()) {
                        val current = existing.preloadedAd ?: return@launch
                        existing.startTimer(current.ad.getWebviewTimeout() * 1000)
                        return@launch
                    }
                    // A different offer for this placement is cleared before its replacement is
                    // built.
                    mraidController.clearPreloaded(placementName, triggerUnexpectedFinish = true)
                }

                val applicationContext = mraidController.context
                val webView = WebViewContainer(applicationContext, null, 30)
                val preloaded =
                    PreloadedMraidAd(
                        applicationContext,
                        placementName,
                        l,
                        mraidController,
                        webView,
                        mraidController.scope,
                    )
                // The new ad is registered before loading starts, so a repeated call for this
                // placement finds it and takes the token check above.
                ads[placementName] = preloaded
                DraraTixLog.d("${placementName}preloadMraidOffer for placement ")

                preloaded.preloadedAd = preloadedAd
                // The ad is preloaded without being shown when loading completes.
                preloaded.showOnLoad = false
                preloaded.startTimer(ad.getWebviewTimeout() * 1000)
                webView.attachPresenter(placementName, "", null)

                // The catalog frame parameters become the POST body for the offer URL.
                val postData = catalogFrameParams.toQueryString().toByteArray()
                val loadCallback = WebViewLoadCallback(preloaded)
                webView.webView.postUrl(preloadedAd.url, postData)
                webView.onLoadCallback = loadCallback
            }
        }
    }

    @RetainMethodSignature
    fun preloadPortraitImage(portraitUrl: String, maxWidth: Int, maxHeight: Int, useCache: Boolean?) {
        // The download runs on the IO dispatcher and finishes after this call has returned.
        launch {
            withContext(Dispatchers.IO) {
                downloadAndCacheImage(imageCacheManager, portraitUrl)
            }
        }
    }

    @RetainMethodSignature
    fun preloadUIImage(
        url: String,
        maxWidth: Int,
        maxHeight: Int,
        scale: Float?,
        useCache: Boolean?,
        width: Int?,
        height: Int?
    ) {
        launch {
            withContext(Dispatchers.IO) {
                downloadAndCacheImage(imageCacheManager, url)
            }
        }
    }

    @RetainMethodSignature
    fun removeVastOffer(adId: String) {
        // Removal runs on the IO dispatcher without blocking the calling script.
        launch {
            val cache = cacheController
            withContext(Dispatchers.IO) {
                cache.removeAdFromCache(adId)
            }
        }
    }

    /**
     * Logs, then blocks (via [runBlocking] + IO dispatcher) for the cache-reset result and
     * returns it.
     */
    @RetainMethodSignature
    @Throws(InterruptedException::class)
    fun resetVastCache(): Boolean {
        DraraTixLog.d("resetVastCache")
        // Interrupting the waiting thread surfaces as InterruptedException, which is why the
        // method declares it.
        return runBlocking(Dispatchers.IO) {
            cacheController.clearCache()
        }
    }

    /**
     * Parses the incoming offer, get-or-creates the ad, updates its vast tag URL if changed,
     * and hands the offer and the serialized ad back to the JS engine.
     */
    @RetainMethodSignature
    fun retrieveVastOffer(adToPreload: String) {
        launch {
            val vastJSON = JSONObject(adToPreload)
            val adId = vastJSON.getString("id")
            val cache = cacheController
            val ad = cache.getOrCreateAd(adId)
            // optString yields an empty string for a missing key, so a missing or empty URL leaves
            // the stored one unchanged.
            val vastTagUrl = vastJSON.optString("vast_tag_url")
            if (vastTagUrl.isNotEmpty() && vastTagUrl != ad.url) {
                ad.url = vastTagUrl
                cache.commitAd(adId, ad)
            }
            val adJSON = ad.toJsonString()
            // The JSONObject is inserted through its toString as a JSON literal, and the ad string
            // is inserted raw, so it must already be valid script text.
            jsEngine.evaluate("HYPRPreloadController.cachedVastOfferWithDirective($vastJSON, $adJSON)")
        }
    }
}
