/*
 * Reports web view navigation events through the delegated EventBridge and turns its string
 * replies into NavigationDecision values. Window open attempts are launched in the delegated scope
 * and expect no reply. Navigation and redirect checks call sendEvent directly and cast the reply
 * to String, so a null or non-string reply throws.
 */
package app.media

import app.presentation.EventBridge
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UrlNavigationDelegate(
    private val delegate: EventBridge,
    scope: CoroutineScope
) : EventBridge by delegate, URLFilter, CoroutineScope by scope {

    override fun onWindowOpenAttempt(url: String) {
        launch {
            sendEvent("windowOpenAttempt", mapOf("url" to url))
        }
    }

    /**
     * A null url is passed into the event map unchanged.
     */
    override fun onUrlNavigationAttempt(url: String?, isMainFrame: Boolean): NavigationDecision {
        val response = sendEvent(
            "urlNavigationAttempt",
            mapOf("url" to url, "isMainFrame" to isMainFrame)
        ) as String
        return parseNavigationDecision(response).also { navigationDecision ->
            DraraTixLog.d("${navigationDecision.action}urlNavigationAttempt returned with ")
        }
    }

    override fun shouldRedirectUrl(url: String, mimeType: String): NavigationDecision {
        val response = sendEvent(
            "shouldRedirectURL",
            mapOf("url" to url, "mimeType" to mimeType)
        ) as String
        return parseNavigationDecision(response).also { navigationDecision ->
            DraraTixLog.d("${navigationDecision.action}shouldRedirectURL returned with ")
        }
    }

}
