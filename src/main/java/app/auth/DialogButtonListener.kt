/*
 * Handles the button of the reward-received dialog. It hides the overlay and, if the user accepts,
 * restarts the countdown from its full duration.
 */
package app.auth

import listener.AlertCallback

class DialogButtonListener(private val manager: DailyRewardsManager) : AlertCallback {
    override fun onButtonClick(accepted: Boolean) {
        manager.dailyRewardStateListener?.onShowRewardDialog(false)
        if (accepted) {
            // Restart the countdown from its full duration
            manager.countDownTimer?.let { countdown ->
                countdown.tickRunnable?.let { countdown.handler?.removeCallbacks(it) }
                countdown.isRunning = true
                countdown.remainingMillis = countdown.durationMillis
                // Removing the callback first leaves only one tick queued, and that tick runs one
                // second later.
                countdown.tickRunnable?.let { countdown.handler?.postDelayed(it, 1000L) }
            }
        }
    }
}
