package app.result

import api.response.ErrorResponse

/**
 * What a server call posts to its LiveData: the reply's data, or the error it failed with.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: ErrorResponse) : Result<Nothing>()
}
