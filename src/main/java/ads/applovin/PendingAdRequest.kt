package ads.applovin

import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * A screen waiting for a native ad: it gets the view once one is ready.
 */
class PendingAdRequest(val onAd: (MaxNativeAdView) -> Unit)
