/*
 * Builds lookup tables of VAST tracking URLs once, at construction, from a VastAd. Later it sends
 * GET requests through the HttpClient when the player reports a playback event. Progress URLs are
 * grouped by second offset, other tracking events by event name and viewability URLs by key, while
 * impression and error URLs stay flat lists. Each callback looks up its entry and sends every URL
 * in it in order, and a missing entry sends nothing.
 */
package vast

import android.webkit.URLUtil
import b9.Tracking
import com.draratix.android.sdk.utility.DraraTixLog
import network.HttpClient
import s8.VastAd

class VastTracking(vastAd: VastAd, val networkController: HttpClient) : Tracking {

    /**
     * Keyed by whole seconds after truncating division, so an offset of 2500 is stored under 2 and
     * fires only when onProgress(2) is called.
     */
    val progressUrls: HashMap<Long, List<String>>
    val impressionUrls: List<String>
    val eventUrls: HashMap<String, List<String>>
    val errorUrls: List<String>
    val viewabilityUrls: HashMap<String, List<String>>

    init {
        progressUrls = hashMapOf()
        for (event in vastAd.trackingEvents.events) {
            if (event.name == "progress" && !event.url.isBlank()) {
                // Offsets are in milliseconds; progress is keyed by whole seconds
                val offsetSeconds = event.offset / 1000
                val currentList = progressUrls[offsetSeconds] ?: listOf()
                progressUrls[offsetSeconds] = currentList.plus(event.url)
            }
        }

        impressionUrls = vastAd.impressions.map { it.url }

        eventUrls = hashMapOf()
        for (event in vastAd.trackingEvents.events) {
            // Progress events are left out here because they live in progressUrls, and repeated
            // names append, so every URL for one name fires together.
            if (event.name != "progress" && !event.url.isBlank()) {
                val currentList = eventUrls[event.name] ?: listOf()
                eventUrls[event.name] = currentList.plus(event.url)
            }
        }

        errorUrls = vastAd.errorUrls()

        viewabilityUrls = hashMapOf()
        // Unlike tracking events, blank URLs are not filtered out here; makeTrackingRequest later
        // skips any that URLUtil rejects.
        for (event in vastAd.viewabilityEvents) {
            val currentList = viewabilityUrls[event.key] ?: listOf()
            viewabilityUrls[event.key] = currentList.plus(event.url)
        }
    }

    suspend fun makeTrackingRequest(url: String) {
        // Invalid URLs return silently, and a failed response is only logged, never retried or
        // thrown, so callers carry on.
        if (!URLUtil.isValidUrl(url)) return

        DraraTixLog.d("Sending tracking to $url")
        val response = networkController.getRequest(url)
        if (response.isSuccess.not()) {
            DraraTixLog.e("Error sending vast tracking for url $url")
        }
    }

    /**
     * Requests run one after another, each awaited before the next.
     */
    suspend fun makeTrackingRequest(urls: List<String>) {
        urls.forEach { makeTrackingRequest(it) }
    }

    override suspend fun onView() {
        eventUrls["creativeView"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onThirdQuartile() {
        eventUrls["thirdQuartile"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onComplete() {
        eventUrls["complete"]?.let { makeTrackingRequest(it) }
    }

    /**
     * Sends both the close and closeLinear entries, close first.
     */
    override suspend fun onClose() {
        eventUrls["close"]?.let { makeTrackingRequest(it) }
        eventUrls["closeLinear"]?.let { makeTrackingRequest(it) }
    }

    /**
     * Pause and resume send nothing.
     */
    override suspend fun onPause() {
    }

    override suspend fun onResume() {
    }

    override suspend fun onStart() {
        eventUrls["start"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onImpression() {
        makeTrackingRequest(impressionUrls)
    }

    /**
     * Only an exact whole-second key matches, so a second with no entry sends nothing.
     */
    override suspend fun onProgress(seconds: Long) {
        progressUrls[seconds]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onFirstQuartile() {
        eventUrls["firstQuartile"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onMidPoint() {
        eventUrls["midpoint"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onViewable() {
        viewabilityUrls["Viewable"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onNonViewable() {
        viewabilityUrls["NotViewable"]?.let { makeTrackingRequest(it) }
    }

    override suspend fun onError() {
        makeTrackingRequest(errorUrls)
    }

    override suspend fun onSkip() {
        eventUrls["skip"]?.let { makeTrackingRequest(it) }
    }
}
