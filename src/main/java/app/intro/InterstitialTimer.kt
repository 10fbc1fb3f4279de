package app.intro

import android.os.Handler
import android.os.Looper

class InterstitialTimer(
    val durationMs: Long,
    val listener: Listener?
) {

    interface Listener {
        fun onShowInterstitialAds()
    }

    var remainingMs = durationMs
    var running = false

    var handler: Handler? = Handler(Looper.getMainLooper())

    var tickTask: TaskRunnable? = TaskRunnable(this, 0)

    // Counts down one second per tick, then asks for an interstitial ad
    internal fun tick() {
        val left = remainingMs
        if (left > 0) {
            // Example: 2500 ms steps to 1500, 500, then -500; the next tick shows the ad.
            remainingMs = left - 1000L
            val t = tickTask
            if (t != null) {
                val h = handler
                if (h != null) {
                    h.postDelayed(t, 1000)
                }
            }
        } else {
            cancelTick()
            listener?.onShowInterstitialAds()
        }
    }

    fun cancelTick() {
        tickTask?.let { handler?.removeCallbacks(it) }
    }

    /**
     * This reschedules only while running; cancelling first keeps a single pending tick.
     */
    fun resumeTick() {
        if (!running) {
            return
        }
        cancelTick()

        if (remainingMs > 0) {
            tickTask?.let { handler?.postDelayed(it, 1000) }
        }
    }
}
