/*
 * Accepts file names made of analysis_log_, one or more digits and the .json ending, such as
 * analysis_log_42.json.
 */
package app.crashreport

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class AnalysisLogFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return Pattern.compile(String.format("^%s[0-9]+.json$", "analysis_log_")).matcher(name).matches()
    }
}
