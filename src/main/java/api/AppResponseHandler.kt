/*
 * Same forwarding as AppDataHandler but typed for a nullable Offer, so the onSuccess lambda must
 * accept a missing offer.
 */
package api

import api.models.Offer
import api.response.ErrorResponse
import app.network.ApiCallback

class AppResponseHandler(
    private val onSuccess: (Offer?) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<Offer?>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: Offer?) {
        onSuccess.invoke(response)
    }
}
