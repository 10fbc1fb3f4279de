package providers

import ads.applovin.RewardedAdProvider
import app.ads.AdsBootstrap

/**
 * The rewarded ad providers by name: "MAX" on the profile's rewarded unit, "MAX_WATERFALL" on its
 * waterfall rewarded unit. A provider whose unit is not configured is not offered (null).
 */
object AdProviderRegistry {
    private val providers = HashMap<String, RewardedAdProvider>()

    fun getProvider(name: String): RewardedAdProvider? {
        providers[name]?.let { return it }
        val unit = when (name) {
            "MAX" -> AdsBootstrap.Ads?.rewardedAdUnit
            "MAX_WATERFALL" -> AdsBootstrap.Ads?.waterfallRewardedAdUnit
            else -> null
        }
        if (unit.isNullOrEmpty()) return null
        return MaxRewardedProvider(unit).also { providers[name] = it }
    }
}
