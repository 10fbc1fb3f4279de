/*
 * Confirm-dialog action that shows an interstitial; onInterstitialAdHidden then claims the pending
 * reward.
 */
package app.auth

import adsmanager.AdsManager

object ResetRewardAction : () -> Unit {
    override fun invoke() {
        AdsManager.showInterstitial()
    }
}
