package com.velvera.cityrush.utility

import java.util.concurrent.TimeUnit

/**
 * Runnable that ticks a [CountdownTimer] once per second (kind 0).
 */
class TimerTickRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    /**
     * Kind 0 requires a CountdownTimer target. Any other kind is refused.
     */
    override fun run() {
        when (kind) {
            0 -> { // CountdownTimer
                val t = target as RewardCountDownTimer
                val remaining = t.remainingMillis
                val listener  = t.listener
                // The timer ticks while more than one second remains. For example, 3000 ms gives
                // ticks at 3000 and 2000, then onFinish at 1000.
                if (remaining > 1000L) {
                    t.finished = false
                    val total   = remaining
                    val hours   = TimeUnit.MILLISECONDS.toHours(total)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(t.remainingMillis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(t.remainingMillis)
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(t.remainingMillis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(t.remainingMillis)
                    )
                    listener?.onTick()
                    t.remainingMillis -= 1000L
                    // The next tick is posted only while running, so clearing running stops the
                    // chain after the current tick.
                    if (t.isRunning) {
                        t.tickRunnable?.let { runnable -> t.handler?.postDelayed(runnable, 1000L) }
                    }
                } else if (!t.finished) {
                    t.finished = true
                    listener?.onFinish()
                }
            }
            // Other kinds went to a minified lambda inside MaterialTimePicker, which has no public
            // form; no caller passes them.
            else -> throw IllegalArgumentException("Unsupported kind $kind for ${target.javaClass.name}")
        }
    }
}
