/*
 * Pauses and resumes the daily reward flow as the whole app moves to the background and back,
 * driven by the process lifecycle. On stop, it halts the countdown and removes the manager from
 * both ad listener lists. On a later resume, it re-adds the manager and restarts the countdown
 * once the first eligibility check is done.
 */
package app.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import adsmanager.AdsManager
import mediation.AdMediation

class RewardLifecycleObserver(private val manager: DailyRewardsManager) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // paused gates the ON_RESUME branch, so a resume with no earlier stop does
                // nothing.
                manager.paused = true
                manager.countDownTimer?.let { countdown ->
                    countdown.isRunning = false
                    countdown.tickRunnable?.let { countdown.handler?.removeCallbacks(it) }
                }
                AdMediation.listeners.remove(manager)
                AdsManager.listeners.remove(manager)
            }

            Lifecycle.Event.ON_RESUME -> {
                if (manager.paused) {
                    AdsManager.listeners.add(manager)
                    AdsManager.addListener(manager)
                    // needsUserCheck turns false after onFinish or the first onAdLoaded; until
                    // then the countdown is left untouched.
                    if (!manager.needsUserCheck) {
                        // Restart the countdown from its full duration
                        manager.countDownTimer?.let { countdown ->
                            countdown.tickRunnable?.let { countdown.handler?.removeCallbacks(it) }
                            countdown.isRunning = true
                            countdown.remainingMillis = countdown.durationMillis
                            countdown.tickRunnable?.let { countdown.handler?.postDelayed(it, 1000L) }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
