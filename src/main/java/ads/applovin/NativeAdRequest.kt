package ads.applovin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdsBootstrap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * One native ad load of a pool, on the slot's unit (AdsBootstrap.statusCode*): a loaded ad joins
 * the pool's ready ads, a failed one leaves the pool.
 */
class NativeAdRequest(
    private val source: NativeAdLoader,
    val limit: Int,
    private val activity: Activity?
) : MaxNativeAdListener() {

    val loader: MaxNativeAdLoader =
        MaxNativeAdLoader(unitOf(source), activity ?: source.context).apply {
            setNativeAdListener(this@NativeAdRequest)
        }

    /** The view the ad is rendered into. */
    fun buildRequest(): MaxNativeAdView? = (activity ?: source.context)?.let { MaxNativeAdView(it) }

    override fun onNativeAdLoaded(view: MaxNativeAdView, ad: MaxAd) {
        source.onAdReady(this, view)
    }

    /** The failed request leaves the pool after the current load round, so that round ends. */
    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Handler(Looper.getMainLooper()).post {
            synchronized(source.lock) { source.pendingAds.remove(this) }
        }
    }

    private companion object {
        fun unitOf(source: NativeAdLoader): String? = when (source) {
            is PriorityTwoAdLoader -> AdsBootstrap.statusCodeA
            is PriorityOneAdLoader -> AdsBootstrap.statusCodeB
            is PriorityThreeAdLoader -> AdsBootstrap.statusCodeC
            else -> AdsBootstrap.statusCodeD
        }
    }
}
