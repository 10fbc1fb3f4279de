package com.velvera.cityrush.utility

import android.os.Handler
import android.os.Looper

/**
 * A countdown timer that invokes the [CountdownListener] every tick (every second).
 */
class RewardCountDownTimer(
    val durationMillis: Long,
    val listener: CountdownListener?
) {
    var remainingMillis: Long = durationMillis
    /**
     * Ticks post to the main looper, so listener callbacks run on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var isRunning = false
    var finished = false
    /**
     * Kind 0 makes the runnable tick this timer, starting from remainingMillis equal to
     * durationMillis.
     */
    var tickRunnable: TimerTickRunnable? = TimerTickRunnable(this, 0)

    interface CountdownListener {
        fun onFinish()
        fun onTick()
    }
}
