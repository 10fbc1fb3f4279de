/*
 * Requests offer completion for the controller's stored trampoline session, then passes the result
 * to SkipThankYouResultCoroutine on the main dispatcher. Nothing happens when no trampoline is
 * stored.
 */
package app.ads.jobs

import analytics.CompletionResult
import analytics.DefaultEventController
import app.adcache.Trampoline
import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class SkipThankYouPageCoroutine(private val controller: DraraTixWebTrafficViewController) {

    suspend fun execute() {
        val trampoline = controller.trampoline ?: return

        // Waits at most 20000 ms; a timeout becomes a Failure with code 444, so a result is still
        // delivered.
        val completionResult = withTimeoutOrNull(20000) {
            SkipThankYouCompletionCoroutine(
                controller,
                trampoline
            ).execute()
        } ?: CompletionResult.Failure(444, "Timeout retrieving completion")

        withContext(Dispatchers.Main) {
            SkipThankYouResultCoroutine(
                completionResult,
                controller
            ).execute()
        }
    }

    /**
     * Sends the completion request using the controller's offer id and the trampoline's completion
     * URL, token and session id.
     */
    private class SkipThankYouCompletionCoroutine(
        private val controller: DraraTixWebTrafficViewController,
        private val trampoline: Trampoline
    ) {

        suspend fun execute(): CompletionResult {
            return (controller.eventController as DefaultEventController).sendOfferCompletionRequest(
                controller.offerId,
                trampoline.completionUrl,
                trampoline.token,
                trampoline.sessionId
            )
        }
    }
}
