/*
 * Success wraps a value, and Failure holds a message, a code and an optional cause, logging the
 * code and message when built.
 */
package app.media

import com.draratix.android.sdk.utility.DraraTixLog

internal sealed class Result<out T : Any?> {
    class Success<T : Any>(val value: T) : Result<T>()
    class Failure(val message: String, val code: Int, val cause: Throwable?) : Result<Nothing>() {
        init { DraraTixLog.d("Failure( code = $code, message = $message )") }
    }
}
