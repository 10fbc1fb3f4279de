/*
 * When called with enabled set to true, gathers stored error reports and sends them in a single
 * upload. Files come from the report directory through ErrorLogFilter. Only reports whose json and
 * timestamp are both non-null are kept, and these are ordered by ReportAgeComparator. The sorted
 * list is also handed to ReportUploadCallback along with the upload.
 */
package app.crashreport

import app.errorlog.ErrorLogFilter
import app.errorlog.ErrorReport
import app.errorlog.ReportAgeComparator
import app.errorlog.ReportUploadCallback
import com.facebook.internal.q0
import com.facebook.internal.r_2
import org.json.JSONArray
import java.io.File
import unnamed.SdkConfig

class ErrorReportUploader : r_2.a_2 {
    override fun c(enabled: Boolean) {
        if (enabled) {
            if (SdkConfig.ReportSettings.isEnabled()) {
                // The upload runs only when enabled is true, the report settings are enabled and
                // q0.x() returns false. Otherwise nothing is read or sent.
                if (!q0.x()) {
                    val storageDirectory = ReportFileStore.getReportDirectory()
                    // A missing directory gives an empty array, and sendReports is then still
                    // called with an empty JSON array.
                    val array: Array<File> = if (storageDirectory == null) emptyArray() else storageDirectory.listFiles(ErrorLogFilter())
                    val errorReports = ArrayList<ErrorReport>()
                    for (reportFile in array) {
                        val file = ErrorReport(reportFile)
                        if (file.json != null && file.timestamp != null) {
                            errorReports.add(file)
                        }
                    }

                    errorReports.sortWith(ReportAgeComparator())
                    val jsonArray = JSONArray()
                    var i = 0
                    // Only the first 1000 reports after sorting go into the upload array, while
                    // the callback receives every valid report.
                    while (i < errorReports.size && i < 1000) {
                        jsonArray.put(errorReports.get(i))
                        i++
                    }
                    ReportFileStore.sendReports("error_reports", jsonArray, ReportUploadCallback(errorReports))
                }
            }
        }
    }
}
