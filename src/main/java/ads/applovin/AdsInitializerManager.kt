/*
 * Brings up every ad format once the ad SDK is ready: it builds the two interstitial ads, prepares
 * the rewarded provider chain and starts each native loader whose status code is set. One
 * process-wide instance is kept in the companion, and the consent listener sets consentRequested
 * on it. Calling initAds again rebinds the interstitial loaders to new ad objects.
 */
package ads.applovin

import android.app.Activity
import android.content.Context
import app.ads.AdsBootstrap
import app.ads.AdsBootstrap.debug
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import providers.AdProviderRegistry

class AdsInitializerManager(val context: Context) {
    companion object {
        var instance: AdsInitializerManager? = null
        /**
         * Creates the instance on the first call that passes a non-null context and returns that
         * same instance afterwards, ignoring later contexts; before it exists, a null context
         * yields null.
         */
        fun get(context: Context?): AdsInitializerManager? {
            if (instance == null && context != null) {
                instance = AdsInitializerManager(context)
            }

            return instance
        }
    }

    var consentRequested = false
    private val requests = ArrayList<ImpressionData?>()

    fun initAds(activity: Activity) {
        debug("Applovin should be ready. AdsInitializerManager initAds method is called successfully")

        WaterfallInterstitialLoader.getInstance()?.let {
            debug("MaxWaterfallInterstitialAdsLoader initialize method is called successfully")
            // Falls back to interstitialAdUnit when the waterfall unit is null or empty, because
            // isEmpty() == false is false in both cases; for example an empty string selects the
            // plain unit.
            it.interstitialAd =
                MaxInterstitialAd(
                    if (AdsBootstrap.Ads?.waterfallInterstitialAdUnit?.isEmpty() == false)
                        AdsBootstrap.Ads?.waterfallInterstitialAdUnit
                    else
                        AdsBootstrap.Ads?.interstitialAdUnit,
                    AppLovinSdk.getInstance(activity), activity
                )

            // The listeners are attached before reloadAd so that callbacks from the first load
            // reach the loader.
            it.interstitialAd?.setListener(it)
            it.interstitialAd?.revenueListener = AdRevenueRegistry.getRevenueListener(activity)

            it.reloadAd()
        }

        InterstitialAdLoader.getInstance()?.let {
            debug("MaxInterstitialAdsLoader initialize method is called successfully")
            it.interstitialAd =
                MaxInterstitialAd(
                    AdsBootstrap.Ads?.interstitialAdUnit,
                    AppLovinSdk.getInstance(activity), activity
                )

            it.interstitialAd?.setListener(it)
            it.interstitialAd?.revenueListener = AdRevenueRegistry.getRevenueListener(activity)

            it.reloadAd()
        }

        // Setup runs only while initialized is false, and the flag is set first, so a later
        // initAds call does not add the providers to loaders again.
        if (!RewardedVideoLoaderHelper.initialized) {
            debug("RewardedVideoLoaderHelper initialize method is called successfully")
            RewardedVideoLoaderHelper.initialized = true
            RewardedVideoLoaderHelper.activity = activity

            // Insertion order fixes the fallback order, with MAX at index 0 and MAX_WATERFALL
            // after it; a provider missing from the registry is skipped.
            val maxProvider = AdProviderRegistry.getProvider("MAX")
            if (maxProvider != null) {
                RewardedVideoLoaderHelper.loaders.add(maxProvider)
                debug("RewardedVideoLoaderHelper prepareRewardedLoaders method is called successfully and added provider MAX")
            }

            val waterfallProvider = AdProviderRegistry.getProvider("MAX_WATERFALL")
            if (waterfallProvider != null) {
                RewardedVideoLoaderHelper.loaders.add(waterfallProvider)
                debug("RewardedVideoLoaderHelper prepareRewardedLoaders method is called successfully and added provider MAX_WATERFALL")
            }

            for (loader in RewardedVideoLoaderHelper.loaders) {
                loader.listener = RewardedVideoListener()
                loader.loadAd(RewardedVideoLoaderHelper.activity)
            }

            // After every load has started, showAd is called on the provider at currentIndex,
            // which is 0 unless a failure has already advanced it.
            var i = RewardedVideoLoaderHelper.currentIndex
            val property = RewardedVideoLoaderHelper.loaders[i]
            property.showAd()
        }

        // Each native loader is only set up when its ad unit is configured
        val priorityTwoLoader = if (AdsBootstrap.statusCodeA != null) PriorityTwoAdLoader.get() else null
        priorityTwoLoader?.apply {
            active = true

            // The qualified this is needed because inside apply a bare context would name the
            // loader's own property.
            context = this@AdsInitializerManager.context
            this.activity = activity

            start()
            loadAds()
        }

        // Status code B gates the priority-one loader, while A above gates priority two, so the
        // native loaders start in the order two, one, three, four.
        val priorityOneLoader = if (AdsBootstrap.statusCodeB != null) PriorityOneAdLoader.get() else null
        priorityOneLoader?.apply {
            active = true

            context = this@AdsInitializerManager.context
            this.activity = activity

            start()
            loadAds()
        }

        val priorityThreeLoader = if (AdsBootstrap.statusCodeC != null) PriorityThreeAdLoader.get() else null
        priorityThreeLoader?.apply {
            active = true

            context = this@AdsInitializerManager.context
            this.activity = activity

            start()
            loadAds()
        }

        val priorityFourLoader = if (AdsBootstrap.statusCodeD != null) PriorityFourAdLoader.get() else null
        priorityFourLoader?.apply {
            active = true

            context = this@AdsInitializerManager.context
            this.activity = activity

            start()
            loadAds()
        }
    }
}
