/*
 * Confirm-dialog action that shows a rewarded ad, whose reward arrives through onRewarded.
 */
package app.auth

import adsmanager.AdsManager

object ApplyRewardAction : () -> Unit {
    override fun invoke() {
        AdsManager.showRewardedAd()
    }
}
