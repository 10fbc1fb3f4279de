/*
 * Relays rewarded events from each provider to every registered listener and, when a provider
 * fails, steps to the next provider in the chain kept by RewardedVideoLoaderHelper.
 */
package ads.applovin

import ads.applovin.RewardedVideoLoaderHelper.adReady
import ads.applovin.RewardedVideoLoaderHelper.currentIndex
import ads.applovin.RewardedVideoLoaderHelper.listeners
import ads.applovin.RewardedVideoLoaderHelper.loaders
import ads.applovin.RewardedVideoLoaderHelper.notifyAdLoad
import ads.applovin.RewardedVideoLoaderHelper.reloadAd
import ads.applovin.RewardedVideoLoaderHelper.retryCount
import ads.applovin.RewardedVideoLoaderHelper.rewardedLoaded
import android.util.Log

class RewardedVideoListener : RewardedAdCallback2 {

    override fun onRewarded() {
        adReady = false
        for (callback in listeners) {
            callback.onRewarded()
        }
    }

    override fun onAdClosed() {
        for (callback in listeners) {
            callback.onAdClosed()
        }

        reloadAd()
    }

    override fun onAdLoaded() {
        adReady = false

        rewardedLoaded = true
        retryCount = 0

        for (callback in listeners) {
            callback.onAdLoaded()
        }
    }

    override fun onAdLoad() {
        notifyAdLoad()
    }

    /**
     * Example with two providers: index 0 fails, so provider 1 is shown. Provider 1 then fails,
     * listeners get onAdFailed and, with retryCount at 0, reloadAd restarts at index 0 and
     * retryCount becomes 1. A second full failure stops there until a successful load resets the
     * count.
     */
    override fun onAdFailed(error: AdError?) {
        notifyAdLoad()

        adReady = true
        var canShowAd = false
        if (!(currentIndex >= loaders.size - 1)) {
            canShowAd = true
            loaders[++currentIndex].showAd()
        }
        if (!canShowAd) {
            // adReady must be false here, because reloadAd returns at once while it is true.
            adReady = false
            for (callback in listeners) {
                callback.onAdFailed(error)
            }

            Log.e("RewardedVideoLoaderH", "adFailed ${loaders[currentIndex]} cli: $currentIndex")
            if (retryCount != 1) {
                reloadAd()
                retryCount++
            }
        }
    }
}
