/*
 * Bridges an ApiCallback for a list of Offer values to two lambdas: success passes the list and
 * failure passes the ErrorResponse, both untouched.
 */
package api

import api.models.Offer
import api.response.ErrorResponse
import app.network.ApiCallback

class AppListHandler(
    private val onSuccess: (List<Offer>) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<List<Offer>>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: List<Offer>) {
        onSuccess.invoke(response)
    }
}
