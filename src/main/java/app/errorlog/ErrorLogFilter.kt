package app.errorlog

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class ErrorLogFilter : FilenameFilter {

    /**
     * Accepts names like error_log_17.json and rejects error_log_.json, because at least one digit
     * is required.
     */
    override fun accept(dir: File?, name: String): Boolean =
        Pattern.compile(String.format("^%s[0-9]+.json$", "error_log_")).matcher(name)
            .matches()
}
