/*
 * Loads a banner as a no-argument action. It attaches a visibility listener and a revenue listener
 * to an optional MaxAdView, requests a load, and then notifies the caller.
 */
package app.ads

import android.app.Activity
import android.view.View
import ads.applovin.AdRevenueRegistry
import com.applovin.mediation.ads.MaxAdView

class BannerLoadAction(
    private val activity: Activity,
    private val adView: MaxAdView?,
    private val refreshEnabled: Boolean,
    private val onLoaded: () -> Unit
) : () -> Unit
{
    override fun invoke()
    {
        adView?.setListener(BannerVisibilityListener(refreshEnabled, adView))
        adView?.loadAd()
        adView?.setRevenueListener(AdRevenueRegistry.getRevenueListener(activity))
        // When refreshEnabled is false, the view is shown and auto-refresh starts here, and the
        // listener, which gets the same flag, toggles visibility later. When true, neither touches
        // visibility.
        if (!refreshEnabled) {
            adView?.visibility = View.VISIBLE
            adView?.startAutoRefresh()
        }
        // Runs even when adView is null, and right after the load is requested, not when it
        // finishes.
        onLoaded()
    }
}
