/*
 * Converts between JSON and the request and response types used by the script bridge.
 */
package network

import org.json.JSONObject

/**
 * All four keys are read with required getters, so a missing or mistyped key makes parsing throw.
 */
fun String.parseRequestConfig(): RequestConfig =
    JSONObject(this).run {
        val followRedirect = getBoolean("followRedirect")
        val readTimeout = getInt("readTimeout")
        val connectionTimeout = getInt("connectionTimeout")
        val headersJson = getJSONObject("headers")
        val headers = HashMap<String, String>()
        headersJson.keys().forEach { key ->
            headers[key] = headersJson.getString(key)
        }
        RequestConfig(followRedirect, readTimeout, connectionTimeout, headers)
    }

/**
 * Multiple values are joined with ", ". The null key that HttpURLConnection uses for the status
 * line becomes "".
 */
fun putHeaders(map: Map<String, List<String>>, obj: JSONObject) {
    JSONObject().run {
        map.forEach { (key, value) ->
            put(key ?: "", value.joinToString())
        }
        obj.put("headers", this)
    }
}
