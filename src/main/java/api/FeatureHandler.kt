/*
 * Bridges an ApiCallback for ConfigResponse to two lambdas, handing on the parsed response or the
 * ErrorResponse directly, with no extra state.
 */
package api

import api.models.ConfigResponse
import api.response.ErrorResponse
import app.network.ApiCallback

class FeatureHandler(
    private val onSuccess: (ConfigResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<ConfigResponse>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: ConfigResponse) {
        onSuccess.invoke(response)
    }
}
