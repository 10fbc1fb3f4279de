/*
 * Decides what happens after the consent dialog closes: granted consent is stored and ads start,
 * an unanswered dialog still starts ads, and a refusal only calls onAdsInit.
 */
package ads.applovin

import android.app.Activity
import app.ads.AdsBootstrap.debug
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinUserService

class ConsentDismissListener(
    private val baseActivity: Activity,
    private val success: () -> Unit,
    private val adsManager: AdsInitializerManager,
    private val onAdsInit: () -> Unit
) : AppLovinUserService.OnConsentDialogDismissListener {
    override fun onDismiss() {
        val hasConsent = AppLovinPrivacySettings.hasUserConsent(baseActivity)

        // success runs only when consent was given, and onAdsInit is not called in that branch.
        if (hasConsent) {
            AppLovinPrivacySettings.setHasUserConsent(true, baseActivity)

            success()

            debug("showConsentDialog method is called successfully")

            adsManager.initAds(baseActivity)
        } else if (!AppLovinPrivacySettings.isUserConsentSet(baseActivity)) {
            adsManager.initAds(baseActivity)

            onAdsInit()
        } else {
            onAdsInit()
        }
    }
}
