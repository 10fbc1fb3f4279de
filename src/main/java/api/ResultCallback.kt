/*
 * Routes ApiCallback results to two lambdas, casting each success to CreditsInfo.
 */
package api

import app.network.ApiCallback
import errors.ErrorResponse

class ResultCallback(val onResponse:(CreditsInfo) -> Unit, val onError:(ErrorResponse) -> Unit) :ApiCallback() {
    override fun onError(error: ErrorResponse) { onError.invoke(error) }

    override fun onSuccess(response: Any) {
        // Any other response type throws ClassCastException instead of reaching onError.
        onResponse.invoke(response as CreditsInfo)
    }
}
