/*
 * Handles the upload response for one crash report: only an error-free response whose JSON has
 * success true passes the report path to ReportFileStore.save.
 */
package app.crashreport

import com.facebook.GraphRequest
import org.json.JSONException
import unnamed.GraphResponseData

class InstrumentCompletionCallback(val instrumentData: InstrumentData) : GraphRequest.b {
    override fun b(response: GraphResponseData) {
        try {
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                ReportFileStore.save(instrumentData.path)
            }
        } catch (e: JSONException) {
        }
    }
}
