package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import network2.ApiCallback
import network2.ApiClient

class GetWithdrawInfoCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibWithdrawInfo>>
) {
    /**
     * Suspends on fetchWithdrawInfo, then forwards the raw response and callback to the object
     * handler.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.fetchWithdrawInfo(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
