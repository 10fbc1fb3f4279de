/*
 * Accepts file names made of anr_log_, one or more digits and the .json ending, such as
 * anr_log_7.json.
 */
package app.crashreport

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class AnrLogFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return Pattern.compile(String.format("^%s[0-9]+.json$", "anr_log_")).matcher(name).matches()
    }
}
