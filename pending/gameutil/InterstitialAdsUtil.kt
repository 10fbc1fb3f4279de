// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package gameutil

import android.os.Handler

class InterstitialAdsUtil(val period: Long, val listener: Listener?) {
    interface Listener {
        fun onShowInterstitialAds()
    }

    var isEnabled = true
    var running = false
    var remainingTime = period
    var counter = period
    val counterDuration = period
    var handler: Handler? = null
    var timerRunnable: Runnable? = null
    var counterRunnable: Runnable? = null

    fun start() {}
    fun stop() {}
    fun cancelCounter() {}
}
