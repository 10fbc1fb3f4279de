package ads.applovin

import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Hands a ready native ad to the screen that asked for it (on the main thread).
 */
class NativeAdDeliveryTask(
    private val source: NativeAdLoader,
    private val ad: MaxNativeAdView,
    private val request: PendingAdRequest
) : Runnable {
    override fun run() {
        request.onAd(ad)
    }
}
