package app.auth

import androidx.lifecycle.Observer

class RewardErrorObserver(private val rewardManagerObj: DailyRewardsManager) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A non-String value throws ClassCastException. The in-progress flag is cleared even when
        // no listener is set.
        val dataN = value as String?
        DailyRewardsManager.rewardInProgress = false
        rewardManagerObj.dailyRewardStateListener?.onRewardError(dataN)
    }
}
