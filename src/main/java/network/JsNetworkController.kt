/*
 * Bridges HTTP requests from the QuickJS script engine to the native HttpClient. A script calls
 * request with an id and the name of a callback function. The call starts a coroutine on the IO
 * dispatcher and stores its Job under that id, so abortRequest can cancel it. When the request
 * finishes, the coroutine evaluates a script that calls the callback with the id and a JSON
 * object. That object holds a code and either headers plus body, or an error message.
 */
package network

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import scripting.QuickJsEngine

class JsNetworkController(
    private val networkController: HttpClient,
    private val jsEngine: QuickJsEngine,
    private val coroutineScope: CoroutineScope
) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Keyed by request id. When a request finishes or is aborted, its entry is set to null rather
     * than removed, so the key stays in the map.
     */
    private val activeJobs = linkedMapOf<String, Job?>()

    init {
        // Registers this instance with the engine under a fixed name so scripts can reach the
        // annotated methods.
        jsEngine.exposeObject(this, "HYPRNativeNetworkController")
    }

    @RetainMethodSignature
    fun abortRequest(id: String) {
        // Cancelling an id that has no job, or whose entry is already null, does nothing.
        activeJobs[id]?.cancel(null)
        activeJobs[id] = null
    }

    @RetainMethodSignature
    fun request(
        id: String,
        url: String,
        body: String?,
        method: String,
        connectionConfiguration: String,
        callback: String
    ) {
        activeJobs[id] = coroutineScope.launch(ioDispatcher) {
            try {
                DraraTixLog.d("Network request $id to $url with method $method")

                val requestConfig = connectionConfiguration.parseRequestConfig()
                // Reads the whole response stream as text, so the success body is always a String.
                val networkResult = networkController.performRequest(url, body, method, requestConfig) { inputStream ->
                    inputStream.bufferedReader().use { it.readText() }
                }

                when (networkResult) {
                    is NetworkResult.HttpSuccess -> {
                        DraraTixLog.d("Network response returned with ${networkResult.body}")
                        JSONObject().apply {
                            putHeaders(networkResult.headers, this)
                            put("code", networkResult.statusCode)
                            put("body", networkResult.body)
                            // The JSON object's string form is inlined as the second argument. For
                            // example, callback cb and id 7 produce the script cb('7', {...});.
                            jsEngine.evaluateAsync("$callback('$id', $this);")
                        }
                    }

                    is NetworkResult.HttpFailure -> {
                        JSONObject().apply {
                            put("code", networkResult.statusCode)
                            put("error", networkResult.errorMessage)
                            jsEngine.evaluateAsync("$callback('$id', $this);")
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is turned into a script callback here, reported
                // with code -1.
                DraraTixLog.e("Error making request to url: ${e.message}")
                JSONObject().apply {
                    put("code", -1)
                    put("error", "Exception making network request")
                    jsEngine.evaluateAsync("$callback('$id', $this);")
                }
            }

            // Reached only after the callback script has been evaluated or logging has finished.
            activeJobs[id] = null
        }
    }
}
