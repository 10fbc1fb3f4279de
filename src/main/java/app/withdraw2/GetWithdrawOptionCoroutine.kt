package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawOption
import network2.ApiCallback
import network2.ApiClient

class GetWithdrawOptionCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibListBaseModel<LibWithdrawOption>>
) {
    /**
     * Options come back as a list, so the list handler receives the response, not the object one.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.getWithdrawOption(params)
        NetworkUtils.handleLibListResponse(response, callback)
    }
}
