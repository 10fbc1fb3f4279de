/*
 * Sends requestData to ApiClient.apiService.getMyWithdrawHistory and passes the response, together
 * with cb, to NetworkUtils.handleLibListResponse, the list variant.
 */
package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibTransactionHistory
import kotlinx.coroutines.CoroutineScope
import network2.ApiCallback
import network2.ApiClient

class GetMyWithdrawHistoryCoroutine(
    private val requestData: Map<String, Any>,
    private val cb: ApiCallback<LibListBaseModel<LibTransactionHistory>>
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        val response = ApiClient.apiService.getMyWithdrawHistory(requestData)
        NetworkUtils.handleLibListResponse(response, cb)
    }

    /**
     * The scope is ignored. Nothing is caught, so a failure thrown by the call reaches whoever
     * runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }
}
