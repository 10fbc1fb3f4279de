/*
 * Forwards ApiCallback results for intro offers to two caller-supplied lambdas, one for the
 * IntroOffersResponse and one for the ErrorResponse, unchanged.
 */
package api

import app.network.ApiCallback
import api.response.ErrorResponse

class IntroOffersHandler(
    private val onSuccess: (IntroOffersResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<IntroOffersResponse>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: IntroOffersResponse) {
        onSuccess.invoke(response)
    }
}
