/*
 * Marks the controller's web view as crashed, then passes the WEBVIEW_CRASHED error to its error
 * handler.
 */
package app.ads.jobs

import analytics.ErrorType
import com.draratix.android.sdk.activity.DraraTixBaseViewController

internal class WebViewCrashedCoroutine(private val controller: DraraTixBaseViewController) {

    suspend fun execute() {
            controller.isWebViewCrashed = true
            controller.handleError(ErrorType.WEBVIEW_CRASHED)
        }
    }
