/*
 * Routes ApiCallback results to two lambdas, casting each success to UserProfile.
 */
package api

import app.network.ApiCallback
import errors.ErrorResponse

class ProfileResultCallback(val onResponse:(UserProfile) -> Unit, val onError:(ErrorResponse) -> Unit) : ApiCallback() {
    override fun onError(error: ErrorResponse) { onError.invoke(error) }

    override fun onSuccess(response: Any) {
        // A response of any other type throws ClassCastException here.
        onResponse.invoke(response as UserProfile)
    }
}
