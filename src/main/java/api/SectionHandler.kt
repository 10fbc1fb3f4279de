/*
 * Adapts ApiCallback for OfferwallResult into two lambdas, forwarding the parsed result or the
 * ErrorResponse without changing either.
 */
package api

import api.response.ErrorResponse
import app.network.ApiCallback

class SectionHandler(
    private val onSuccess: (OfferwallResult) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<OfferwallResult>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: OfferwallResult) {
        onSuccess.invoke(response)
    }
}
