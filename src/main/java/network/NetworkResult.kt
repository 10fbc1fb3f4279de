/*
 * Outcome of an HTTP call: either a success with body, headers and length, or a failure with a
 * message.
 */
package network

sealed class NetworkResult<T>() {
    class HttpSuccess<T>(
        override val statusCode: Int,
        val body: T,
        val headers: Map<String, List<String>>,
        val contentLength: Long
    ) : NetworkResult<T>()

    class HttpFailure<T>(
        override val statusCode: Int,
        val errorMessage: String
    ) : NetworkResult<T>()

    /**
     * Depends only on the code, so an HttpSuccess with status 302 gives false.
     */
    val isSuccess: Boolean
        get() = statusCode in 200..299

    abstract val statusCode: Int
}
