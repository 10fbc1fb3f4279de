/*
 * Sends one duration update for a tracking id and value through the controller's event controller,
 * which must be a DefaultEventController or the cast throws.
 */
package app.ads.jobs

import analytics.DefaultEventController
import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController

internal class DurationTrackingRequestCoroutine(
    private val controller: DraraTixWebTrafficViewController,
    private val trackingId: String,
    private val trackingValue: String
) {

    suspend fun execute() {
        (controller.eventController as DefaultEventController).sendDurationUpdateTracking(trackingId, trackingValue, "0")
    }
}
