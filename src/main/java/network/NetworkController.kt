/*
 * Performs one HTTP request with HttpURLConnection on the IO dispatcher and wraps the outcome as a
 * NetworkResult. Redirects, timeouts and extra headers come from the RequestConfig. The caller's
 * block turns the response stream into the body value. Any exception, including one thrown by the
 * block, becomes an HttpFailure carrying the last known status code.
 */
package network

import android.content.Context
import android.webkit.WebSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class NetworkController(private val context: Context) : HttpClient {

    override suspend fun <T> performRequest(
        url: String,
        body: String?,
        method: String,
        config: RequestConfig,
        block: suspend (InputStream) -> T
    ): NetworkResult<T> = withContext(Dispatchers.IO) {
        // Stays 0 if the connection cannot be opened, so such failures report status 0.
        var responseCode = 0
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.apply {
                    instanceFollowRedirects = config.followRedirects
                    readTimeout = config.readTimeout
                    connectTimeout = config.connectTimeout
                    requestMethod = method

                    if (method == "PATCH") {
                        requestMethod = "POST"
                        setRequestProperty("X-HTTP-Method-Override", "PATCH")
                    }

                    setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(context))
                    setRequestProperty("Accept", "*/*")
                    setRequestProperty("Accept-Language", "en-us")

                    config.additionalHeaders.forEach { (key, value) ->
                        setRequestProperty(key, value)
                    }

                    // A body is written only for these methods and only when it is non-null; other
                    // methods ignore it.
                    if (method == "POST" || method == "PUT" || method == "PATCH") {
                        body?.let {
                            val bytes = it.toByteArray(Charsets.UTF_8)
                            // The length is the UTF-8 byte count, not the character count: "é" is
                            // 1 character but 2 bytes.
                            setFixedLengthStreamingMode(bytes.size)
                            doOutput = true
                            outputStream.writer(Charsets.UTF_8).use { writer -> writer.write(it) }
                        }
                    }
                }

                val contentLength = connection.contentLengthLong
                val statusCode = connection.responseCode

                val result = block(connection.inputStream)

                val headers = connection.headerFields

                NetworkResult.HttpSuccess(
                    statusCode = statusCode,
                    body = result,
                    headers = headers,
                    contentLength = contentLength
                )
            } finally {
                // Runs on failure too, so the catch below reports the server's code. For a 404,
                // reading inputStream throws FileNotFoundException, and the result is
                // HttpFailure(404, ...).
                responseCode = connection.responseCode
                connection.disconnect()
            }
        } catch (e: Exception) {
            NetworkResult.HttpFailure(
                statusCode = responseCode,
                errorMessage = e.toString()
            )
        }
    }
}
