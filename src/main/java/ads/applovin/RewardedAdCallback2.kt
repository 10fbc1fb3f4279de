/*
 * Events that rewarded providers report to their attached callback.
 */
package ads.applovin

interface RewardedAdCallback2 {
    fun onAdLoaded()
    fun onAdFailed(error: AdError?)
    fun onAdClosed()
    fun onAdLoad()
    fun onRewarded()
}
