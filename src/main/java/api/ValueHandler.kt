/*
 * For calls whose success carries only an EmptyResponse, like markUserAsReal's, this forwards
 * completion or the ErrorResponse to the lambdas.
 */
package api

import api.response.EmptyResponse
import api.response.ErrorResponse
import app.network.ApiCallback

class ValueHandler(
    private val onSuccess: (EmptyResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<EmptyResponse>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: EmptyResponse) {
        onSuccess.invoke(response)
    }
}
