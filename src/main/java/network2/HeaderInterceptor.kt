/*
 * Adds currency, language, version and authcode headers to each request, taking language and
 * authcode from WithdrawPrefs, which it creates if still null. Any exception from the rest of the
 * chain becomes a synthetic HTTP 200 response. Its JSON body has statusCode 400 and a message
 * chosen by exception type, so callers receive failures as a body to parse instead of a thrown
 * error.
 */
package network2

import app.prefs.WithdrawPrefs
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Kept without the added headers; the fallback response is tied to this original request.
        val originalRequest = chain.request()
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader(
            "currency", "USD"
        )
        if (WithdrawPrefs.withdrawPrefs == null) {
            WithdrawPrefs.withdrawPrefs = WithdrawPrefs()
        }
        // A missing preference sends an empty header value rather than omitting the header.
        val languageName = WithdrawPrefs.withdrawPrefs!!.prefs.getString("language_name_pref", "") ?: ""

        requestBuilder.addHeader("language", languageName)
        requestBuilder.addHeader("version", "1.0")

        // Only an exception here is caught; the request then goes out without authcode.
        try {
            if (WithdrawPrefs.withdrawPrefs == null) {
                WithdrawPrefs.withdrawPrefs = WithdrawPrefs()
            }
            val fundToken = WithdrawPrefs.withdrawPrefs!!.prefs.getString("wallet_fund_auth_code", "") ?: ""
            requestBuilder.addHeader(
                "authcode", fundToken
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            // Example: a SocketTimeoutException sets statusDesc and statusText to the timeout
            // message; any unlisted exception type gets the server message.
            var errorMessage = when (e) {
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }
                else -> {
                    "Server is unreachable, please try again later."
                }
            }

            return Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(200) // success code
                .message(errorMessage)
                .body(
                    "{\"statusCode\": 400,\"statusDesc\": \"$errorMessage\",\"statusText\": \"$errorMessage\"}".toResponseBody( // fallback code for errors
                        null
                    )
                )
                .build()

        }
    }
}
