package ads.applovin

/**
 * Why a rewarded provider could not load or show its ad.
 */
class AdError(val code: Int, val message: String?)
