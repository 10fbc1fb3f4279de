/*
 * Adapts an ApiCallback for a single Offer into two plain functions, passing each result or error
 * unchanged to the matching lambda.
 */
package api

import api.models.Offer
import api.response.ErrorResponse
import app.network.ApiCallback

class AppDataHandler(
    private val onSuccess: (Offer) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<Offer>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: Offer) {
        onSuccess.invoke(response)
    }
}
