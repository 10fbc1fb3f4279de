/*
 * Acts on the server's answer to whether the user may watch a daily reward video. With code 200
 * and permission, it sets the countdown's remaining time and asks the user to confirm, choosing
 * either an interstitial or a rewarded ad. Any other answer marks the reward unavailable and shows
 * an error dialog.
 */
package app.auth

import androidx.lifecycle.Observer
import adsmanager.AdsManager
import mediation.AdMediation
import com.velvera.cityrush.model.CanWatchVideoResponse
import com.velvera.cityrush.model.base.ObjectBaseModel

class CanWatchVideoObserver(private val manager: DailyRewardsManager) :
    Observer<ObjectBaseModel<CanWatchVideoResponse>?> {
    override fun onChanged(data: ObjectBaseModel<CanWatchVideoResponse>?) {
        if (data?.code == 200) {
            if ((data.data as CanWatchVideoResponse?)?.isAbleToWatch == true) {
                // timerForVideo is in seconds: 45 gives 45000 ms, while null, 0 or -5 all fall
                // back to 30 × 1000 = 30000 ms.
                val duration = (data.data as CanWatchVideoResponse?)?.timerForVideo
                    ?: DailyRewardsManager.DEFAULT_TIMER_SECONDS
                var millis = duration * DailyRewardsManager.MILLIS
                if (millis <= 0L) {
                    millis =
                        DailyRewardsManager.DEFAULT_TIMER_SECONDS * DailyRewardsManager.MILLIS
                }
                manager.countDownTimer?.remainingMillis = millis
                val isInterstitial = (data.data as CanWatchVideoResponse?)?.isInterstitial == true
                // An interstitial is used only if it is ready; otherwise control falls through to
                // the rewarded check. pendingInterstitialReward lets onInterstitialAdHidden claim
                // the reward once the ad closes.
                if (isInterstitial && AdsManager.isInterstitialReady()) {
                    manager.pendingInterstitialReward = true
                    manager.showConfirmDialog(ResetRewardAction)
                    return
                }
                if (AdMediation.isRewardedLoaded) {
                    manager.showConfirmDialog(ApplyRewardAction)
                } else {
                    manager.dailyRewardStateListener?.onDailyRewardStateUpdates(false)
                    manager.showErrorDialog((data.data as CanWatchVideoResponse?)?.message ?: "")
                }
            } else {
                manager.dailyRewardStateListener?.onDailyRewardStateUpdates(false)
                manager.showErrorDialog((data.data as CanWatchVideoResponse?)?.message ?: "")
            }
        } else {
            // A null response also lands here, because data?.code is then null, and a fixed string
            // resource is shown as the message.
            manager.dailyRewardStateListener?.onDailyRewardStateUpdates(false)
            val message = manager.activityContext.getString(2131951802)
            manager.showErrorDialog(message)
        }
    }
}
