/*
 * Reports viewing progress durations as analytics events, sampled at random; every other viewing
 * callback is a no-op. Only reportProgress does work: it drops non-positive durations, checks the
 * main thread, draws from the shared Random against the sample rate, and sends the duration with
 * the viewing token and id.
 */
package vast

import analytics.DefaultEventController
import analytics.EventController
import tracking.ViewingTracker
import com.draratix.android.sdk.assert_.ThreadAssert
import java.util.Random

class ViewingProgressReporter(
    val eventController: EventController,
    val sampleRate: Float,
    val viewingToken: String,
    val viewingId: String,
    val threadAssert: ThreadAssert
) : ViewingTracker {

    val random: Random = Random()

    override suspend fun onViewingStarted() {}
    override suspend fun onViewingPaused() {}
    override suspend fun onViewingResumed() {}
    override suspend fun onViewingCompleted() {}
    override suspend fun onViewingSkipped() {}
    override suspend fun onViewingError() {}
    override suspend fun onViewingClosed() {}

    override suspend fun reportProgress(durationMs: Long) {
        // Zero or negative durations return here, before the thread check and before any random
        // draw.
        if (durationMs <= 0) {
            return
        }

        threadAssert.runningOnMainThread()

        // A sampleRate of -1 means no rate was set
        // The sampleRate dictates the chance that the duration report happens
        val shouldReport = when (sampleRate != -1.0f) {
            // nextFloat is in [0,1), so a sampleRate of 0.5 reports about half the calls, 0 never
            // reports, and 1.0 or above always does.
            true -> random.nextFloat() < sampleRate // Follow the sample rate
            else -> random.nextFloat() <= 0.2f // Use a default value
        }
        if (!shouldReport) {
            return
        }

        (eventController as DefaultEventController).sendDurationUpdateTracking(
            viewingToken,
            viewingId,
            durationMs.toString()
        )
    }

    override suspend fun onMuted() {}
    override suspend fun onUnmuted() {}
    override suspend fun onFullscreenEntered() {}
    override suspend fun onFullscreenExited() {}
    override suspend fun onImpression() {}
    override suspend fun onClick() {}
    override suspend fun onDispose() {}
}
