/*
 * Sends offer completion, viewing-duration and sharing requests through the injected HTTP client,
 * with JSON bodies built from device data and the ids passed to the constructor. Only the
 * completion request returns a result, a CompletionResult. The duration and sharing calls return
 * nothing and log their errors. Both of those calls check the main thread through threadAssert
 * before doing any work. The endpoint strings are fixed when the controller is constructed.
 */
package analytics

import com.draratix.android.sdk.assert_.DefaultThreadAssert
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.DraraTixProperties
import network.DefaultHttpClient
import network.NetworkResult
import org.json.JSONException
import org.json.JSONObject
import platform.DefaultDeviceInfoProvider
import scripting.QuickJsEngine

internal class DefaultEventController(
    private val sessionStore: QuickJsEngine,
    private val distributorId: String,
    private val userId: String,
    private val requestBuilder: DefaultDeviceInfoProvider,
    private val logger: DefaultLogSink,
    private val httpClient: DefaultHttpClient,
    private val threadAssert: DefaultThreadAssert
) : EventController {
    /**
     * Each endpoint joins a fixed path string with DraraTixProperties.baseUrl, read once when the
     * controller is built.
     */
    private var completionUrl: String = "/offer_completion/complete" + DraraTixProperties.baseUrl
    private var sharingUrl: String = "/sharings" + DraraTixProperties.baseUrl
    private var viewingUrl: String = "/viewings" + DraraTixProperties.baseUrl

    override suspend fun sendOfferCompletionRequest(
        uid: String,
        rewardToken: String,
        token: String,
        viewingId: String
    ): CompletionResult {
        // These defaults survive when HttpSuccess arrives with isSuccess false, giving Failure(0,
        // "Error sending completion request").
        var errorMessage = "Error sending completion request"
        var resultCode = 0

        try {
            // The device JSON from requestBuilder is extended with the four request fields and
            // then serialised as the POST body.
            val message = requestBuilder.toDeviceJson().apply {
                put("uid", uid)
                put("reward_token", rewardToken)
                put("token", token)
                put("viewing_id", viewingId)
            }.toString()

            when (val result = httpClient.postRequest(completionUrl, message)) {
                is NetworkResult.HttpSuccess -> {
                    if (result.isSuccess) {
                        // If we got an accepted response, then log it.
                        if (result.statusCode == 202) {
                            // A 202 still counts as success; it is only reported to the logger,
                            // with the numbers 7 and 5.
                            logger.reportError(7, "202 response from offer completion request.", 5)
                        }
                        return CompletionResult.Success
                    }
                }
                is NetworkResult.HttpFailure -> {
                    // Only HttpFailure supplies a status code, so a thrown exception leaves
                    // resultCode at 0.
                    resultCode = result.statusCode
                    errorMessage =
                        "${result.errorMessage}Failed to make http request. response: "
                }
            }
        } catch (e: Exception) {
            errorMessage = "${e.message}Error sending completion request: "
        }

        // Every path that did not return Success ends here, logged at debug level before the
        // Failure is returned.
        DraraTixLog.d(errorMessage)
        return CompletionResult.Failure(resultCode, errorMessage)
    }

    override suspend fun sendDurationUpdateTracking(
        token: String,
        viewingId: String,
        duration: String
    ) {
        threadAssert.runningOnMainThread()
        val durationJson = JSONObject()
        try {
            durationJson.apply {
                put("duration", duration)
                put("distributorid", distributorId)
                put("uid", userId)
                put("token", token)
            }

            // The viewing id becomes a path segment, so "abc" gives viewingUrl followed by "/abc".
            val url = "$viewingUrl/$viewingId"
            httpClient.putDuration(url, durationJson.toString())
        } catch (je: JSONException) {
            // A JSON error goes to shouldNeverBeCalled, while an IllegalArgumentException is only
            // logged.
            threadAssert.shouldNeverBeCalled(je.message)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("${e.message}Error sending duration updates: ")
        }
    }

    override fun logInvalidEndpoint(endpoint: String) {
        val message = "${endpoint}Invalid Endpoint: "
        logger.reportError(16, message, 4)
    }

    override suspend fun sendSharingTracking(viewingId: String?) {
        threadAssert.runningOnMainThread()
        val message = JSONObject()

        try {
            // A null viewingId leaves the viewing_id key out entirely; the other two fields are
            // always sent with fixed values.
            viewingId?.let {
                message.put("viewing_id", it)
            }
            message.put("bypass_redirect", "0")
            message.put("sharing_category", "cta")
            // The NetworkResult is ignored, so a failed sharing request is not reported.
            httpClient.postRequest(sharingUrl, message.toString())
        } catch (je: JSONException) {
            threadAssert.shouldNeverBeCalled(je.message)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("${e.message}Error sending sharing tracking: ")
        }
    }
}
