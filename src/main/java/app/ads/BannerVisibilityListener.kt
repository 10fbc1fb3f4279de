/*
 * Keeps an optional banner view's visibility in step with MAX ad events. The view is shown on load
 * or display, and set to gone on load failure or hide. Click, expand, collapse and display-failure
 * events are ignored.
 */
package app.ads

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

class BannerVisibilityListener(
    private val visible: Boolean,
    private val adView: MaxAdView?
) : MaxAdViewAdListener
{
    override fun onAdClicked(ad: MaxAd?) { /* no-op */ }

    override fun onAdCollapsed(ad: MaxAd?) { /* no-op */ }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) { /* no-op */ }

    override fun onAdDisplayed(ad: MaxAd?)
    {
        if (!visible) {
            adView?.visibility = View.VISIBLE
        }
    }

    override fun onAdExpanded(ad: MaxAd?) { /* no-op */ }

    override fun onAdHidden(ad: MaxAd?)
    {
        if (!visible) {
            adView?.visibility = View.GONE
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    {
        if (!visible) {
            adView?.visibility = View.GONE
        }
    }

    override fun onAdLoaded(ad: MaxAd?)
    {
        if (!visible) {
            adView?.visibility = View.VISIBLE
        }
    }
}
