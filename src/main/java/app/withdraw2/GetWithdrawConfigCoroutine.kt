package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import network2.ApiCallback
import network2.ApiClient

class GetWithdrawConfigCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibWithdrawConfig>>
) {
    /**
     * The config response is not returned. handleLibObjectResponse receives it together with the
     * callback.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.fetchWithdrawConfig(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
