/*
 * Error callback for impression uploads that ignores every error.
 */
package ads.applovin

import api.response.ErrorResponse

internal object FailureHandler : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {}
}
