/*
 * Forwards each Boolean it observes to onRewardProcessing, true or false alike; with no listener
 * set, the value is dropped.
 */
package app.auth

import androidx.lifecycle.Observer

class RewardProgressObserver(private val manager: DailyRewardsManager) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            manager.dailyRewardStateListener?.onRewardProcessing(true)
        } else {
            manager.dailyRewardStateListener?.onRewardProcessing(false)
        }
    }
}
