package app.media

import org.json.JSONObject

/**
 * Utility to handle missing keys in json.
 */
internal object JsonFieldReader {
    fun getStringOrNull(jsonObject: JSONObject, key: String): String? {
        // isNull is true for both absent keys and JSON null, so neither case throws. getString
        // coerces other types to a string.
        return if (jsonObject.isNull(key)) {
            null
        } else {
            jsonObject.getString(key)
        }
    }
}
