package network2

/**
 * Receives either the parsed model or an error message text.
 */
abstract class ApiCallback<T> {
    // success callback with data
    abstract fun onSuccess(model: T)

    // some error occurred
    abstract fun onError(message: String)
}
