/*
 * Reacts to a coin claim result. It clears the in-progress and requested flags so a later ad can
 * claim again, marks the reward unavailable, and shows a congratulations dialog whose OK button
 * restarts the countdown through DialogButtonListener.
 */
package app.auth

import androidx.lifecycle.Observer
import com.velvera.cityrush.R
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.EarnCoins
import com.velvera.cityrush.R as TapjoyR

class RewardCoinsObserver(private val manager: DailyRewardsManager) : Observer<EarnCoins?>{
    override fun onChanged(data: EarnCoins?) {
        // rewardInProgress lives in the companion and is shared by every manager; resetting it
        // lets onRewarded claim again.
        DailyRewardsManager.rewardInProgress = false
        manager.rewardRequested = false
        manager.dailyRewardStateListener?.onShowRewardDialog(true)
        val formatString = manager.activityContext.getString(R.string.gift_message)
        // A null result or null earnCredits shows 0, and 12.7 credits is truncated to 12 by toInt.
        val message = formatString.format((data?.earnCredits ?: 0.0).toInt())
        manager.dailyRewardStateListener?.onDailyRewardStateUpdates(false)
        DialogHelper().setIcon(R.drawable.ic_coins_2)
            .setTitle(manager.activityContext.getString(R.string.title_congratulations))
            .setMessage(message)
            .setPositiveButtonText(manager.activityContext.getString(TapjoyR.string.ok))
            .setCancelableDialog(false)
            .setShowCloseIcon(false)
            .setListeners(DialogButtonListener(manager))
            .show(manager.activityContext)
        manager.dailyRewardStateListener?.isRewardReceive()
    }
}
