/*
 * Per-request connection settings. Timeouts are in milliseconds, and by default redirects are
 * followed.
 */
package network

class RequestConfig(
    val followRedirects: Boolean = true,
    val readTimeout: Int = 30000,
    val connectTimeout: Int = 30000,
    val additionalHeaders: Map<String, String> = HashMap()
)
