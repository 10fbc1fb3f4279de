/*
 * Launches a coroutine in the presenter's scope that sends a loadAd event carrying the defined
 * size map and the measured width and height; it returns the Job.
 */
package banner

import com.draratix.android.sdk.banner.DraraTixBannerSize
import kotlinx.coroutines.launch

internal fun BannerPresenter.loadAd(size: DraraTixBannerSize, actualWidth: Float, actualHeight: Float) = launch {
    sendEventAsync("loadAd", mapOf(
            "definedSize" to size.toMap(),
            "actualSize" to mapOf(
                    "width" to actualWidth,
                    "height" to actualHeight
            )
    ))
}
