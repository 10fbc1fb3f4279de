/*
 * Lazily starts a single background HandlerThread and posts each task to it, wrapped for safe
 * invocation, to run after 10 seconds; failures while posting are discarded.
 */
package ads.applovin

import android.os.Handler
import android.os.HandlerThread

/** Runs tasks after a 10 second delay on a shared background thread. */
internal object DelayedTaskScheduler {
    val lock = Any()
    @Volatile
    var handler: Handler? = null

    fun scheduleTask(task: LoaderRefreshTask) {
        if (handler == null) {
            synchronized(lock) {
                val thread = HandlerThread("HandlerThread")
                thread.start()
                handler = Handler(thread.looper)
            }
        }

        // Returns without scheduling if there is still no handler.
        val h = handler ?: return
        runCatching {
            val safeAction = SafeInvokeAction(task)
            val action = ActionRunnable(safeAction)
            h.postDelayed(action, 10_000L)
        }
    }
}
