/*
 * Callback built on ResponseCallback, imported under the ApiCallback name, that records the
 * server's shouldEarn flag in AdsBootstrap before passing the response on.
 */
package api

import ads.applovin.ImpressionResponse
import api.response.ErrorResponse
import app.ads.AdsBootstrap
import api.response.ResponseCallback as ApiCallback

class StatusSaveHandler(
    private val onSuccess: (ImpressionResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : ApiCallback<ImpressionResponse>() {
    override fun onError(error: ErrorResponse) {
        onError.invoke(error)
    }

    override fun onSuccess(response: ImpressionResponse) {
        // Stored first so that the onSuccess lambda already reads the new lastConsent.
        AdsBootstrap.lastConsent = response.shouldEarn
        onSuccess.invoke(response)
    }
}
