package app.auth

import app.ads.AdsBootstrap

/**
 * Confirm action for the rewarded path, chosen only when a rewarded ad is loaded.
 */
object ApplyRewardAction : () -> Unit {
    override fun invoke() {
        AdsBootstrap.showRewardedAd()
    }
}
