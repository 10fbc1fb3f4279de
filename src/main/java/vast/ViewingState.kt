/*
 * Two viewing outcomes: an error whose message is not stored, or a completion with an optional
 * session and three strings.
 */
package vast

import app.adcache.AdSession

sealed class ViewingState {
    class ErrorState(error: String): ViewingState()

    class CompletedState(
        val session: AdSession?,
        val completionUrl: String,
        val sdkConfig: String,
        val impressions: String
    ): ViewingState()
}
