package providers

import ads.applovin.AdError
import ads.applovin.AdRevenueRegistry
import ads.applovin.RewardedAdProvider
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * A rewarded provider over one AppLovin MAX rewarded unit. showAd shows the loaded ad, or asks
 * for one when none is loaded; each outcome goes to the provider's listener, and the revenue of
 * each shown ad is reported when it closes.
 */
class MaxRewardedProvider(private val adUnitId: String) : RewardedAdProvider(), MaxRewardedAdListener {
    private var rewardedAd: MaxRewardedAd? = null

    override fun loadAd(activity: Activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity).apply {
            setListener(this@MaxRewardedProvider)
            setRevenueListener(AdRevenueRegistry.getRevenueListener(activity))
        }
    }

    override fun showAd() {
        val ad = rewardedAd ?: return
        if (ad.isReady) ad.showAd() else ad.loadAd()
    }

    override fun destroy() {
        rewardedAd?.setListener(null)
        rewardedAd = null
    }

    override fun onAdLoaded(ad: MaxAd) {
        listener?.onAdLoaded()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        listener?.onAdFailed(AdError(error?.code ?: -1, error?.message))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        listener?.onAdLoad()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onRewarded()
    }

    /** The ad is closed: its revenue report is sent (AdRevenueRegistry). */
    override fun onAdHidden(ad: MaxAd) {
        listener?.onAdClosed()
        AdRevenueRegistry.flushRevenue()
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        listener?.onAdFailed(AdError(error.code, error.message))
    }
}
