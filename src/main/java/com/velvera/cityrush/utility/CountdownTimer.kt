package com.velvera.cityrush.utility

import android.os.Handler
import android.os.Looper

/**
 * A countdown timer that invokes the [CountdownListener] every tick (every second).
 */
class CountdownTimer(
    val totalMillis: Long,
    val listener: CountdownListener?
) {
    var remainingMillis: Long = totalMillis
    /**
     * Ticks post to the main looper, so listener callbacks run on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var running = false
    var finished = false
    /**
     * Kind 0 makes the runnable tick this timer, starting from remainingMillis equal to
     * totalMillis.
     */
    var tickRunnable: TimerTickRunnable? = TimerTickRunnable(this, 0)

    interface CountdownListener {
        fun onFinish()
        fun onTick()
    }
}
