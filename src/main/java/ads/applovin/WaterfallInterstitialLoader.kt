/*
 * Listens to one shared MAX interstitial whose ad object is assigned to interstitialAd from
 * outside; while that field is null every load request does nothing. A load resets the failure
 * count, each failure posts a delayed retry on the main thread, and a hide or a display failure
 * asks for the next ad at once. Displaying raises AdRevenueRegistry.flushing and hiding lowers it.
 */
package ads.applovin

import android.os.Handler
import android.os.Looper
import app.ads.AdsBootstrap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * The interstitial on the waterfall unit (AdsInitializerManager): loads again after each show,
 * and after a failure waits 2^n seconds (n failures in a row, at most 64 s).
 */
class WaterfallInterstitialLoader : MaxAdListener {
    var interstitialAd: MaxInterstitialAd? = null
    var retryCount = 0

    fun reloadAd() {
        interstitialAd?.loadAd()
        AdsBootstrap.logDebug("MaxWaterfallInterstitialAdsLoader loadAd method is called successfully with interstitialAd == $interstitialAd")
    }

    override fun onAdLoaded(ad: MaxAd?) {
        retryCount = 0
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // The count keeps rising past 6; minOf caps only the exponent, so the seventh failure in a
        // row still waits 64 s.
        retryCount++
        val retryDelay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6, retryCount)).toLong())
        Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, retryDelay)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AdRevenueRegistry.flushing = true
    }

    override fun onAdHidden(ad: MaxAd) {
        AdRevenueRegistry.flushing = false
        reloadAd()
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        reloadAd()
    }

    companion object {
        private var instance: WaterfallInterstitialLoader? = null

        /**
         * Created under the class lock, so all callers share one loader.
         */
        fun getInstance(): WaterfallInterstitialLoader? {
            synchronized(WaterfallInterstitialLoader::class.java) {
                if (instance == null) {
                    instance = WaterfallInterstitialLoader()
                }
            }
            return instance
        }
    }
}
