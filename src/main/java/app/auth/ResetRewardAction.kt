package app.auth

import app.ads.AdsBootstrap

/**
 * Confirm action for the interstitial path; the reward waits until the ad is hidden.
 */
object ResetRewardAction : () -> Unit {
    override fun invoke() {
        AdsBootstrap.showInterstitialAd()
    }
}
