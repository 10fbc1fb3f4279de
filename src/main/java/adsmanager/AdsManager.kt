package adsmanager

import android.app.Activity
import app.ads.AdEventListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import mediation.AdListener
import mediation.AdMediation
import mediation.AdProvider

/**
 * The app's ad layer over AppLovin MAX: one interstitial and one rewarded video, loaded when the
 * first activity registers and loaded again after each show. Registered listeners hear the events
 * through the interfaces they implement (AdListener, AdEventListener, AdsCallback).
 */
object AdsManager {

    private const val INTERSTITIAL_AD_UNIT_ID = "cityrush_interstitial"
    private const val REWARDED_AD_UNIT_ID = "cityrush_rewarded"

    /** The app offer shown on the map's third action, when ads are on. */
    class AppOfferConfig(private val id: String?) {
        fun offerId(): String? = id
    }

    val listeners = ArrayList<Any>()
    var isAdsDisabled = false
    var appOfferConfig: AppOfferConfig? = null

    private var interstitialAd: MaxInterstitialAd? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var firstInterstitialLoaded = false
    private val startTime = System.currentTimeMillis()

    /**
     * Keeps the listener once; an ad listener also hears the rewarded video's state. The first
     * activity to register creates and loads the ads.
     */
    fun addListener(listener: Any) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (listener is AdListener && !AdMediation.listeners.contains(listener)) {
            AdMediation.listeners.add(listener)
            // A listener that comes after the rewarded video loaded hears it at once.
            if (AdMediation.isRewardedLoaded) listener.onAdLoaded()
        }
        if (listener is Activity && interstitialAd == null) {
            load(listener)
        }
    }

    private fun load(activity: Activity) {
        interstitialAd = MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, AppLovinSdk.getInstance(activity), activity).apply {
            setListener(interstitialListener)
            loadAd()
        }
        rewardedAd = MaxRewardedAd.getInstance(REWARDED_AD_UNIT_ID, activity).apply {
            setListener(rewardedListener)
            loadAd()
        }
    }

    fun isInterstitialReady(): Boolean = !isAdsDisabled && interstitialAd?.isReady == true

    fun showInterstitial() {
        if (isInterstitialReady()) interstitialAd?.showAd()
    }

    fun showRewardedAd() {
        if (rewardedAd?.isReady == true) rewardedAd?.showAd()
    }

    /** Each registered listener once, even when it was added twice. */
    private fun each(): List<Any> = ArrayList(listeners).distinct()

    private val interstitialListener = object : MaxAdListenerAdapter() {
        override fun onAdLoaded(ad: MaxAd) {
            if (!firstInterstitialLoaded) {
                firstInterstitialLoaded = true
                val now = System.currentTimeMillis()
                for (l in each()) {
                    if (l is AdListener) l.onFirstInterstitialLoaded(startTime, now)
                    else if (l is AdEventListener) l.onFirstInterstitialLoaded(startTime, now)
                }
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            for (l in each()) {
                if (l is AdListener) l.onInterstitialAdHidden()
                else if (l is AdEventListener) l.onInterstitialAdHidden()
            }
            interstitialAd?.loadAd()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }
    }

    private val rewardedListener = object : MaxAdListenerAdapter(), MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) = AdMediation.notifyLoaded()

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
            AdMediation.notifyFailed(AdProvider(adUnitId, error.message))

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            AdMediation.isRewardedLoaded = false
            for (l in each()) {
                if (l is AdsCallback) l.onRewarded()
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            AdMediation.notifyClosed()
            rewardedAd?.loadAd()
        }
    }

    /** The MAX callbacks the manager doesn't act on. */
    private abstract class MaxAdListenerAdapter : com.applovin.mediation.MaxAdListener {
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    }
}
