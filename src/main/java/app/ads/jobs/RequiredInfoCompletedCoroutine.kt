/*
 * Reports a completed presentation to the result listener with one string built from the submitted
 * params, the scope's platform data, preloaded VAST data and a request named userInfoSubmission,
 * combined in that order by JsonRequest.
 */
package app.ads.jobs

import app.platform.JsonRequest
import app.platform.NamedRequest
import app.platform.ParamsRequest

internal class RequiredInfoCompletedCoroutine(
    private val params: Map<String, String>,
    private val controller: AdScope
) {
    suspend fun execute() {
        controller.activityResultListener.onPresentationCompleted(
            JsonRequest(
                arrayOf(
                    ParamsRequest(params),
                    controller.platformData,
                    controller.preloadedVastData,
                    NamedRequest("userInfoSubmission")
                )
            ).getParameters().toString()
        )
    }
}
