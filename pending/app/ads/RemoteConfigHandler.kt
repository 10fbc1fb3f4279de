// Placeholder until the real app/ads/RemoteConfigHandler.kt compiles (its survey and offer-wall providers are still missing): the same constructor, and the first steps of the real invoke, copied from it (the profile copied into AdsBootstrap, empty slot ids filled from the default, the AppLovin MAX start); deleted when the real file compiles.
package app.ads

import androidx.fragment.app.FragmentActivity
import ads.applovin.AdsInitializerManager
import ads.applovin.AppLovinInitListener
import api.UserProfile
import com.applovin.sdk.AppLovinSdk
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Used as the success callback of the config fetch: invoking it with a profile updates
 * AdsBootstrap and, unless ads are disabled, starts AppLovin MAX. The three slot ids matter only
 * as null or not null.
 */
class RemoteConfigHandler(
        adId: Int?,
        @JvmField val primaryAdId: Int?,
        @JvmField val secondaryAdId: Int?,
        @JvmField val tertiaryAdId: Int?,
        @JvmField val activity: FragmentActivity,
        @JvmField val userId: String,
        @JvmField val showConsent: () -> Unit,
        @JvmField val testDevicesIds: ArrayList<String>,
        @JvmField val viewModel: Ref.ObjectRef<AttributesViewModel>,
) : (UserProfile) -> Unit {
    @JvmField
    val bootstrap: AdsBootstrap = AdsBootstrap

    override fun invoke(userProfile: UserProfile) {
        // Logged before session is set, so on the first profile it always prints, because logDebug
        // logs while session is null.
        AdsBootstrap.logDebug("getConfig is fetched successfully")
        bootstrap.session = userProfile
        bootstrap.viewCache = userProfile.viewCache
        // A null key becomes the fixed fallback; an empty string is kept as it is.
        bootstrap.apiKey = userProfile.apiKey ?: "20-1000"
        bootstrap.loggingEnabled = userProfile.loggingEnabled
        bootstrap.consentShown = userProfile.consentShown == true
        // Only an explicit true counts as disabled; null or false lets the slots be filled and the
        // SDK start below.
        if (userProfile.adsDisabled != true) {
            val adConfig = userProfile.adConfig
            // Example: primaryUnitId "" with defaultUnitId "d" becomes "d". With primaryAdId null
            // the slot is left as sent, and a null default leaves the slot null.
            if (primaryAdId != null) {
                val primaryUnitId = adConfig.primaryUnitId
                if (primaryUnitId == null || primaryUnitId.isEmpty()) {
                    adConfig.primaryUnitId = adConfig.defaultUnitId
                }
            }
            if (secondaryAdId != null) {
                val secondaryUnitId = adConfig.secondaryUnitId
                if (secondaryUnitId == null || secondaryUnitId.isEmpty()) {
                    adConfig.secondaryUnitId = adConfig.defaultUnitId
                }
            }
            if (tertiaryAdId != null) {
                val tertiaryUnitId = adConfig.tertiaryUnitId
                if (tertiaryUnitId == null || tertiaryUnitId.isEmpty()) {
                    adConfig.tertiaryUnitId = adConfig.defaultUnitId
                }
            }
        }
        // Set after the filling, so the statusCode getters of AdsBootstrap read the filled ids; it
        // is set even when ads are disabled, then unfilled.
        bootstrap.adManager = userProfile.adConfig
        if (userProfile.adsDisabled != true) {
            // Checked again inside the lock so that two threads that both saw null create only one
            // manager; a later profile reuses the first manager and the activity it was built
            // with.
            if (AdsInitializerManager.instance == null) {
                synchronized(AdsInitializerManager::class.java) {
                    if (AdsInitializerManager.instance == null) {
                        AdsInitializerManager.instance = AdsInitializerManager(activity)
                    }
                }
            }

            val adsInitializerManager = AdsInitializerManager.instance
            if (adsInitializerManager != null) {
                AdsBootstrap.logDebug("AdsInitializerManager initialize method is called successfully")
                AppLovinSdk.getInstance(activity).setMediationProvider("max")
                AppLovinSdk.initializeSdk(activity, AppLovinInitListener(testDevicesIds, adsInitializerManager, activity, userId, showConsent))
            }
        }
    }
}
