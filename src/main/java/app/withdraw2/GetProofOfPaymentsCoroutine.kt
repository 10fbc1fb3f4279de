package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibProofOfPayment
import network2.ApiCallback
import network2.ApiClient

class GetProofOfPaymentsCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibListBaseModel<LibProofOfPayment>>
) {
    /**
     * Params go to the service unchanged. The list response is passed to the callback, not
     * returned.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.fetchProofOfPayments(params)
        NetworkUtils.handleLibListResponse(response, callback)
    }
}
