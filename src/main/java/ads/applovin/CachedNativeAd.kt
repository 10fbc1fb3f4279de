package ads.applovin

import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * A native ad that was handed out, kept to be shown again when no fresh one is ready.
 */
class CachedNativeAd(val view: MaxNativeAdView)
