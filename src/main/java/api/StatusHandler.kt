/*
 * Forwards ImpressionResponse results and errors from an ApiCallback to two lambdas; unlike
 * StatusSaveHandler, it leaves AdsBootstrap untouched.
 */
package api

import ads.applovin.ImpressionResponse
import api.response.ErrorResponse
import app.network.ApiCallback

class StatusHandler(
    private val onSuccess: (ImpressionResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<ImpressionResponse>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: ImpressionResponse) {
        onSuccess.invoke(response)
    }
}
