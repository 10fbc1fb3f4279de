/*
 * Polls the player every 200 ms in an endless loop, refreshing the remaining-time label from M()'s
 * duration and position. When Y is set and attached to a parent, it also updates Y's countdown
 * text, skippable state and visibility. The loop ends only when its coroutine is cancelled.
 */
package app.ads.jobs

import android.view.View
import com.applovin.mediation.adapters.hyprmx.R
import com.draratix.android.sdk.activity.DraraTixVastViewController
import kotlinx.coroutines.delay

/**
 * Execute to update the time labels on the video player every 200 ms
 */
internal class DurationUpdateJob(private val controller: DraraTixVastViewController) {

    suspend fun execute() {
        while (true) {
            val durationView = controller.J()
            val remaining = controller.M().duration - controller.M().currentPosition
            // A negative remaining time, as when the position passes the duration, leaves the
            // label unchanged.
            if (remaining >= 0) {
                durationView.durationText.text = durationView.durationFormat.format(remaining)
            }

            controller.Y?.let { skipView ->
                if (skipView.parent != null) {
                    val progressInMillis = controller.M().currentPosition
                    val remainingInMillis = controller.M().duration - controller.M().currentPosition
                    skipView.threadAssert.runningOnMainThread()
                    skipView.currentPosition = progressInMillis
                    skipView.remainingTime = remainingInMillis
                    val skipOffset = skipView.skipOffset
                    val untilSkippable = skipOffset - progressInMillis
                    val skipText = skipView.skipText
                    if (untilSkippable > 0) {
                        // round up to whole seconds
                        val formatted = skipView.timeFormat.format((untilSkippable + 999) / 1000 * 1000)
                        skipText.text = skipView.context.getString(R.string.draratix_skip_in_time, formatted)
                    } else {
                        skipText.text = skipView.context.getString(R.string.draratix_skip_ad)
                        skipView.isClickable = true
                        // The skippable flag makes the listener callback and the
                        // visibleWhenSkippable capture happen once, and a zero offset never fires
                        // the callback.
                        if (!skipView.skippable) {
                            skipView.skippable = true
                            if (skipOffset != 0) {
                                skipView.listener?.onSkipAvailable()
                            }
                            if (skipView.visibility == View.VISIBLE) {
                                skipView.visibleWhenSkippable = true
                            }
                        }
                    }

                    val sinceSkippable = progressInMillis - skipOffset
                    // For the first 3 s after the offset, where sinceSkippable runs from 0 to
                    // 2999, the view is forced visible on each tick.
                    if (sinceSkippable in 0..2999) {
                        skipView.visibility = View.VISIBLE
                        checkNotNull(skipView.listener)
                    }
                    // hide 3 s after becoming skippable or during the last second of the video
                    if (sinceSkippable > 3000 || remainingInMillis in 1..999) {
                        // Hides the view once, since hidden stops repeats. A view already visible
                        // when it became skippable is never hidden here, and exactly 3000 ms
                        // matches neither range.
                        if (!skipView.hidden && !skipView.visibleWhenSkippable) {
                            skipView.visibility = View.GONE
                            checkNotNull(skipView.listener)
                            skipView.hidden = true
                        }
                    }
                }
            }

            // The delay is where cancellation stops the loop.
            delay(200L)
        }
    }
}
