package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibTransactionHistory
import network2.ApiCallback
import network2.ApiClient

class GetMyWithdrawHistoryCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibListBaseModel<LibTransactionHistory>>
) {
    /**
     * Suspends until the history request completes, then hands the response and callback to the
     * list handler.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.getMyWithdrawHistory(params)
        NetworkUtils.handleLibListResponse(response, callback)
    }
}
