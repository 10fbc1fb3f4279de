/*
 * Runs one of four deferred actions chosen by kind, casting payload and extra to the types that
 * action needs, so a mismatched pair throws ClassCastException. Kind 0 restarts an indexer's
 * timer, 1 ends a scheduler job, 2 forwards an offer click, and any other kind resets a WebBridge
 * before a delayed load.
 */
package app.touch

import android.app.job.JobParameters
import android.graphics.Color
import android.util.Log
import app.survey.WebBridge
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.fenrinix.data.attributes.view.AllOffersAdapter
import crash.CrashTracker
import java.util.Timer
import api.Offer

class ActionRunnable(
    private val kind: Int,
    private val payload: Any,
    private val extra: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val indexer = payload as SearchIndexer
                val task = extra as java.util.TimerTask

                // Once CrashTracker has recorded SearchIndexer, scheduling is skipped, and any
                // throwable that escapes the inner catch is handed to CrashTracker.
                if (!CrashTracker.isTracked(SearchIndexer::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled before being replaced, so only one
                            // schedule runs; the task fires at once, then every 1000 ms.
                            indexer.timer?.cancel()
                            indexer.pendingTask = null
                            indexer.timer = Timer().apply {
                                scheduleAtFixedRate(task, 0L, 1000L)
                            }
                        } catch (e: Exception) {
                            Log.e(SearchIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashTracker.handleThrowable(SearchIndexer::class.java, e)
                    }
                }
            }

            1 -> {
                val service = payload as JobInfoSchedulerService
                val params = extra as JobParameters
                val ajustifica = JobInfoSchedulerService.b
                // Passing false means the job is not rescheduled.
                service.jobFinished(params, false)
            }

            2 -> {
                AllOffersAdapter.OfferOptionIntroViewHolder.notifyOfferClicked(
                    payload as AllOffersAdapter.OfferOptionIntroViewHolder,
                    extra as Offer
                )
            }

            else -> {
                val bridge = payload as WebBridge
                val url = extra as String
                val count = WebBridge.instanceCount

                // The page is blanked first, and 300 ms later the saved url goes to
                // BlankPageRunnable.
                with(bridge) {
                    setBackgroundColor(Color.WHITE)
                    clearHistory()
                    clearCache(true)
                    pendingUrl = url
                    state.url = url
                    loadUrl("about:blank")
                    postDelayed(BlankPageRunnable(bridge, url), 300L)
                }
            }
        }
    }
}
