/*
 * Tells the ad scope's result listener that the presentation was cancelled.
 */
package app.ads.jobs

internal class RequiredInfoCancelledCoroutine(private val controller: AdScope) {

    suspend fun execute() {
        controller.activityResultListener.onPresentationCancelled()
    }
}
