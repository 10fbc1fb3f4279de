package app.errorlog

import app.crashreport.ReportFileStore
import com.facebook.GraphRequest
import org.json.JSONException
import unnamed.GraphResponseData

class ReportUploadCallback(private val validReports: ArrayList<ErrorReport>) : GraphRequest.b {

    /**
     * Deletes the report files only when the response has no error and its JSON says success is
     * true; otherwise the files are left in place.
     */
    override fun b(response: GraphResponseData) {
        try {
            if (response.error == null) {
                // getBoolean throws JSONException when the key is missing or not a boolean; that
                // exception is swallowed below, so no files are deleted.
                val success = response.jsonObject?.getBoolean("success")
                if (success == true) {

                    // Upload successful remove all the valid report files

                    for (report in validReports) ReportFileStore.delete(report.file)
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
