package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory
import network2.ApiCallback
import network2.ApiClient

/**
 * Suspends for the request; the response goes to the callback through handleLibObjectResponse
 * rather than being returned.
 */
suspend fun withdrawAmount(
    withdrawParams: Map<String, Any>,
    callback: ApiCallback<LibObjectBaseModel<LibWithdrawRequestHistory>>
) {
    val response = ApiClient.apiService.withdrawAmount(withdrawParams)
    NetworkUtils.handleLibObjectResponse(response, callback)
}
