/*
 * Reports client errors to a remote endpoint, either from native callers through reportError or
 * from script through the JavaScript engine, which gets this object under "HYPRErrorController" at
 * construction. Both reporting paths log the capture locally and then, in a coroutine launched on
 * the injected scope, post the device JSON with the message, type key and accumulated log messages
 * if the severity reaches minSeverity. Script calls setErrorConfiguration to change endpoint and
 * minSeverity; both are read only when each coroutine runs, so a change made before a pending send
 * takes effect for it.
 */
package analytics

import android.webkit.URLUtil
import app.media.ErrorTypeKeys
import app.platform.DeviceInfoProvider
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.DraraTixProperties
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.HttpClient
import org.json.JSONException
import scripting.QuickJsEngine

internal class ClientErrorController(
    val queryParams: DeviceInfoProvider,
    jsEngine: QuickJsEngine,
    val networkController: HttpClient,
    val assert: ThreadAssert,
    scope: CoroutineScope
) : LogSink, CoroutineScope by scope + CoroutineName("ClientErrorController") {

    var endpoint = DraraTixProperties.baseUrl + "/client_error_captures"
    /**
     * Inclusive threshold: with the default 3, severity 2 is only logged while 3 and above are
     * posted.
     */
    var minSeverity = 3

    init {
        // Registering in init lets script call the annotated methods as soon as the object exists;
        // the name must match what scripts use.
        jsEngine.exposeObject(this, "HYPRErrorController")
    }

    fun reportError(draraTixErrorType: Int, errorMessage: String, severity: Int) {
        // The mapping runs on the caller's thread, before the coroutine starts.
        val errorType = ErrorTypeKeys.getErrorTypeFromErrorTypeDraraTix(draraTixErrorType)

        // Launching keeps the caller from waiting on the network request.
        launch {
            DraraTixLog.d(
                """
            Client Error Capture:
                type: $errorType
                message: $errorMessage
                severity: $severity
        """
            )

            // Errors below the configured severity are only logged locally.
            if (severity < minSeverity) {
                return@launch
            }

            try {
                // The capture fields are put into the device JSON; org.json put replaces any
                // existing key of the same name.
                with(queryParams.toDeviceJson()) {
                    put("errorMessage", errorMessage)
                    put("errorTypeKey", errorType)
                    // Each capture also sends the accumulated DraraTixLog messages as "value".
                    put("value", DraraTixLog.loggedMessages)

                    // The body is the JSON's string form; a failed request is neither retried nor
                    // reported here.
                    val sendPostReq = HttpClient.HttpRequests.post(networkController, endpoint, toString())
                    if (sendPostReq.isSuccess()) {
                        DraraTixLog.d("Successfully sent client error captures")
                    }
                }
            } catch (ex: JSONException) {
                assert.shouldNeverBeCalled(ex.message)
            }
        }
    }

    /**
     * Called from the JavaScript engine through the HYPRErrorController binding.
     */
    @RetainMethodSignature
    @Suppress("unused")
    suspend fun sendClientErrorCapture(
        tag: String,
        errorType: String,
        errorMessage: String,
        logLevel: Int
    ) {
        // Even though this is a suspend function, the work runs in a new coroutine, so the script
        // call returns before the post finishes.
        launch {
            DraraTixLog.d(
                """
            Client Error Capture:
                type: $errorType
                message: $errorMessage
                severity: $logLevel
        """
            )
            // Same inclusive threshold as reportError: a logLevel equal to minSeverity is sent.
            if (logLevel >= minSeverity) run {
                try {
                    with(queryParams.toDeviceJson()) {
                        put("errorMessage", errorMessage)
                        put("errorTypeKey", errorType)
                        put("value", DraraTixLog.loggedMessages)

                        val sendPostReq = HttpClient.HttpRequests.post(networkController, endpoint, toString())
                        if (sendPostReq.isSuccess()) {
                            DraraTixLog.d("Successfully sent client error captures")
                        }
                    }
                } catch (ex: JSONException) {
                    assert.shouldNeverBeCalled(ex.message)
                }
            }
        }
    }

    /**
     * Called from the JavaScript engine to set the reporting endpoint and minimum severity.
     */
    @RetainMethodSignature
    @Suppress("unused")
    suspend fun setErrorConfiguration(newEndpoint: String, minLogLevel: Int) {
        // The threshold is updated even when the endpoint is rejected.
        minSeverity = minLogLevel
        if (URLUtil.isValidUrl(newEndpoint)) {
            endpoint = newEndpoint
        } else {
            // The previous endpoint is kept; because minSeverity is already updated, this
            // severity-4 capture is posted only if minLogLevel is 4 or lower.
            reportError(16, "Invalid Endpoint: $newEndpoint", 4)
        }
    }
}
