package api.response

/**
 * A failed call: the status code and the server's (or the connection's) texts.
 */
data class ErrorResponse(
    val code: Int,
    val error: String?,
    val message: String?
)
