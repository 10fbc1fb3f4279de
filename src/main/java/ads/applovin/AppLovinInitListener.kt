/*
 * Runs once the AppLovin SDK reports that it is initialized. It applies the test device IDs and
 * the user identifier, then either starts the ads or, when consent applies and has not been given,
 * hands off to the consent callback instead.
 */
package ads.applovin

import androidx.fragment.app.FragmentActivity
import app.ads.AdsBootstrap.debug
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

class AppLovinInitListener(
    private val testDeviceIds: ArrayList<String>,
    private val adsManager: AdsInitializerManager,
    private val baseActivity: FragmentActivity,
    private val userId: String,
    private val showConsent: () -> Unit
) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(appLovinSdkConfiguration: AppLovinSdkConfiguration) {
        debug("AppLovinSdk initializeSdk method is called successfully")

        // An empty list leaves the SDK's test device setting untouched.
        if (testDeviceIds.isNotEmpty()) {
            AppLovinSdk.getInstance(adsManager.context).settings.testDeviceAdvertisingIds =
                testDeviceIds

            debug("AppLovinSdk is ready with testDeviceAdvertisingIds == $testDeviceIds")
        }

        // SDK has now been initialized
        AppLovinSdk.getInstance(baseActivity).userIdentifier = userId
        // Only the APPLIES state with no stored consent holds back the ad start; every other path
        // calls initAds directly.
        when (appLovinSdkConfiguration.consentDialogState) {
            AppLovinSdkConfiguration.ConsentDialogState.APPLIES -> {
                // Show user consent dialog
                if (!AppLovinPrivacySettings.hasUserConsent(baseActivity)) {
                    // initAds is not called in this branch, and consentRequested records that the
                    // ads are waiting on the consent flow.
                    adsManager.consentRequested = true

                    showConsent()
                } else {
                    adsManager.initAds(baseActivity)
                }
            }
            AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY ->                 // No need to show consent dialog, proceed with initialization
                adsManager.initAds(baseActivity)

            else ->
                // Consent dialog state is unknown. Proceed with initialization
                adsManager.initAds(baseActivity)
        }
    }
}
