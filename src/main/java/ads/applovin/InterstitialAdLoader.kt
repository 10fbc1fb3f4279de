/*
 * Keeps an interstitial ad loaded through the MAX listener callbacks. It reloads after each
 * display and hide, and retries failed loads with exponential backoff. It tells AdsBootstrap's
 * pending callbacks when the first ad loads and when an ad closes. It also drives
 * AdRevenueRegistry: flushing is set while an ad shows and cleared when it is hidden, and a click
 * marks the newest queued interstitial impression and flushes at once. Access goes through a
 * lazily created singleton.
 */
package ads.applovin

import android.os.Handler
import app.ads.AdsBootstrap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class InterstitialAdLoader : MaxAdListener {

    object SingletonHolder {
        // Singleton instance
        fun getInstance(): InterstitialAdLoader {
            if (instance == null) {
                synchronized(InterstitialAdLoader::class.java) {
                    if (instance == null) {
                        instance = InterstitialAdLoader()
                    }
                }
            }
            return instance!!
        }
    }

    var interstitialAd: MaxInterstitialAd? = null
    var retryCount = 0
    var shownCount = 0
    /**
     * Holds the start timestamp until an ad loads, then holds the elapsed load time instead.
     */
    var loadStartTime = 0L

    // Call this method to reload the interstitial ad
    fun reloadAd() {
        // The start time is recorded only before the first display, so reloads after a display
        // leave it unchanged.
        if (shownCount == 0) {
            loadStartTime = System.currentTimeMillis()
        }
        interstitialAd?.loadAd()
        AdsBootstrap.logDebug("MaxInterstitialAdsLoader loadAd method is called successfully with interstitialAd == $interstitialAd")
    }


    override fun onAdLoaded(ad: MaxAd?) {
        AdsBootstrap.logDebug("MaxInterstitialAdsLoader onAdLoaded method is called successfully with interstitialAd == $interstitialAd")

        // This report fires on every successful load until an ad is shown, because shownCount
        // stays 0 until then.
        if (shownCount == 0) {
            // Converts the start time into elapsed ms; for example, a start at 1000 and a load at
            // 1850 gives 850.
            loadStartTime = System.currentTimeMillis() - loadStartTime

            ad?.waterfall?.latencyMillis

            val delta = loadStartTime
            // Set to -1 when the ad has no waterfall latency.
            val waterfallLatency = ad?.waterfall?.latencyMillis ?: -1L

            AdsBootstrap.pendingCallbacks.forEach {
                it.onFirstInterstitialLoaded(delta, waterfallLatency)
            }
        }
        retryCount = 0
        adEventCallback()
    }


    /**
     * Each failure doubles the delay: retryCount 1 gives 2 s and 3 gives 8 s, capped at 64 s from
     * the sixth failure on. A successful load resets the count to 0.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        AdsBootstrap.logDebug("MaxInterstitialAdsLoader onAdLoadFailed method is called successfully with error == $error")

        // Exponential backoff retry (maximum of 64 seconds)
        retryCount++
        val retryDelay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6, retryCount)).toLong())

        // Use a Handler to delay the retry
        val handler = Handler()
        // Handler() is bound to the looper of the thread that runs this callback.
        handler.postDelayed({
            interstitialAd?.loadAd()
        }, retryDelay)

    }

    override fun onAdDisplayed(ad: MaxAd) {
        // Holds back revenue flushes while the ad is on screen.
        AdRevenueRegistry.flushing = true
        shownCount += 1
        reloadAd()
    }

    override fun onAdHidden(ad: MaxAd) {
        AdRevenueRegistry.flushing = false
        reloadAd()
        AdsBootstrap.pendingCallbacks.forEach {
            it.onInterstitialAdHidden()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        if (AdRevenueRegistry.pendingRevenue.size > 0) {
            var tailItem: ImpressionData? = null
            // Walks the queue backwards, so the most recently added interstitial impression is the
            // one marked; the format check ignores case.
            AdRevenueRegistry.pendingRevenue.listIterator(AdRevenueRegistry.pendingRevenue.size)
                .let { iterator ->
                    while (iterator.hasPrevious()) {
                        val t = iterator.previous()
                        val format: String = t.adUnitFormat?.lowercase() ?: ""
                        if (format == "interstitial") {
                            tailItem = t
                            break
                        }
                    }
                }
            tailItem?.apply {
                hasBeenClicked = true
                // Clears flushing first, since flushRevenue returns at once while the flag is set.
                AdRevenueRegistry.flushing = false
                AdRevenueRegistry.flushRevenue()
            }
        }

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { /* Ad failed to display */
    }

    companion object {
        var instance: InterstitialAdLoader? = null

        /**
         * Java callers see this method as obtainInstance.
         */
        @JvmName("obtainInstance")
        fun getInstance(): InterstitialAdLoader? = SingletonHolder.getInstance()

        /**
         * Runs after each successful load; the lambda has an empty body.
         */
        val adEventCallback: () -> Unit = {}
    }
}
