/*
 * Turns each paid ad revenue event into an ImpressionData record, marked as not clicked, and
 * appends it to AdRevenueRegistry's queue for a later batch flush. Unless the session explicitly
 * disables analytics, it also logs a Firebase ad_impression event with the revenue in USD.
 */
package ads.applovin

import android.content.Context
import android.os.Bundle
import app.ads.AdsBootstrap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics

internal class AdRevenueTracker(val context: Context) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val adRevenue = ad?.revenue
        val countryCode = AppLovinSdk.getInstance(context).configuration.countryCode
        val adFormat = ad?.format?.displayName
        val networkName = ad.networkName

        val impression = ImpressionData(
            adRevenue,
            countryCode,
            adFormat,
            networkName,
            false
        )

        // Skip the Firebase event only when the session explicitly disables it
        var logged = false
        // A null session or a null flag still logs the event; only an explicit false skips it.
        if (AdsBootstrap.session?.analyticsEnabled == false) {
            logged = true
        }
        if (!logged) {
            val analytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle().apply {
                putString("ad_platform", "appLovin")
                putString("ad_unit_name", ad.adUnitId)
                putString("ad_format", ad.format.displayName)
                putString("ad_source", ad.networkName)
                putDouble("value", ad.revenue)
                putString("currency", "USD")
            }
            analytics.logEvent("ad_impression", params)
        }

        // Queued whether or not the event was logged; sending happens only in flushRevenue.
        AdRevenueRegistry.pendingRevenue.add(impression)
    }
}
