/*
 * Reads a URL string from a JSON object and returns a default when the key is missing, null, empty
 * or not a well-formed URL.
 */
package app.media

import analytics.ClientErrorController
import analytics.ErrorReporter
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.IOException
import java.net.URISyntaxException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

internal object UrlValidator {
    /**
     * Gets a url value from the json object or a default value if it does not exist.
     */
    @Throws(JSONException::class)
    fun getUrlOrDefault(
        jsonObject: JSONObject,
        key: String,
        defaultValue: String,
        errorController: ErrorReporter
    ): String {
        // A missing key returns the default silently, without logging.
        if (!jsonObject.has(key)) return defaultValue

        val value = JsonFieldReader.getStringOrNull(jsonObject, key)

        // A null or empty value is only logged; no error is reported.
        if (value.isNullOrEmpty()) {
            DraraTixLog.d("URL for $key is null or empty")
            return defaultValue
        }

        // URL() throws MalformedURLException, a subtype of IOException, for an unknown protocol,
        // and toURI() rejects characters not allowed in a URI, such as spaces. Only these two
        // failures are reported to the error controller before the default is returned.
        return try {
            URL(value).toURI()
            value
        } catch (e: IOException) {
            val msg = "URL for $key is invalid"
            DraraTixLog.e(msg)
            (errorController as ClientErrorController).reportError(8, msg, 3)
            defaultValue
        } catch (e: URISyntaxException) {
            val msg = "URL for $key contains invalid characters"
            DraraTixLog.e(msg)
            (errorController as ClientErrorController).reportError(8, msg, 3)
            defaultValue
        }
    }
}
