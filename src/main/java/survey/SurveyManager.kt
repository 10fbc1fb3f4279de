/*
 * Fetches surveys over HTTP and tracks listeners for survey events. Each run of the runnable
 * merges the configuration's query items with a fixed output method, builds a GET request, and
 * enqueues it on the shared client. The callback for that request logs parse errors, and the
 * runnable then reposts itself through the handler.
 */
package survey

import android.os.Handler
import android.util.Log
import com.google.gson.JsonSyntaxException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import survey2.SurveyConfiguration
import survey2.SurveyItem

class SurveyManager(private val config: SurveyConfiguration) {

    private val httpClientHolder = HttpClientHolder()

    private val errorListener = object : SurveyErrorListener {

        override fun onError(e: JsonSyntaxException) {
            Log.e("CPXResearchLib", "Error", e)
        }
    }

    internal val listeners: MutableList<SurveyListener> = ArrayList()
    fun registerListener(listener: SurveyListener) {
        // contains compares with equals, so registering the same listener twice keeps one entry
        // and its callbacks fire once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    private var surveys: MutableList<SurveyItem> = mutableListOf()

    var items: MutableList<Any?> = mutableListOf()

    private var handler: Handler? = null

    private val requestRunnable = object : Runnable {

        override fun run() {
            val params = HashMap<String, String>()
            val queryItems = config.queryItems()
            queryItems["output_method"] = "jsscriptv1"
            queryItems.putAll(params)

            val httpBuilder = "https://live-api.cpx-research.com/api/get-surveys.php".toHttpUrl().newBuilder()

            for (key in queryItems.keys) {
                httpBuilder.addQueryParameter(key, queryItems[key])
            }

            val request = Request.Builder()
                .url(httpBuilder.build())
                .build()

            HttpClientHolder.httpClient.newCall(request)
                .enqueue(SurveyResponseCallback(errorListener))
            // Reposting after each enqueue repeats the fetch every 60000 ms; while handler is
            // null, a run fetches once and schedules nothing.
            handler?.postDelayed(this, 60000)
        }
    }
}
