package app.intro

import android.os.Handler
import android.os.Looper

class InterstitialTimer(
    val period: Long,
    val listener: Listener?
) {

    interface Listener {
        fun onShowInterstitialAds()
    }

    var remainingTime = period
    var running = false

    /** Cleared while a dialog, a video or the tutorial covers the game; start does nothing then. */
    var isEnabled = true

    var handler: Handler? = Handler(Looper.getMainLooper())

    var timerRunnable: Runnable? = Runnable { tick() }

    // Counts down one second per tick, then asks for an interstitial ad
    internal fun tick() {
        val left = remainingTime
        if (left > 0) {
            // Example: 2500 ms steps to 1500, 500, then -500; the next tick shows the ad.
            remainingTime = left - 1000L
            val t = timerRunnable
            if (t != null) {
                val h = handler
                if (h != null) {
                    h.postDelayed(t, 1000)
                }
            }
        } else {
            cancelCounter()
            listener?.onShowInterstitialAds()
        }
    }

    /** Resumes the countdown where it stopped, when enabled and running. */
    fun start() {
        if (isEnabled) {
            resumeTick()
        }
    }

    /** Holds the countdown; remainingTime keeps its value for the next start. */
    fun stop() {
        cancelCounter()
    }

    fun cancelCounter() {
        timerRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * This reschedules only while running; cancelling first keeps a single pending tick.
     */
    fun resumeTick() {
        if (!running) {
            return
        }
        cancelCounter()

        if (remainingTime > 0) {
            timerRunnable?.let { handler?.postDelayed(it, 1000) }
        }
    }
}
