package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import network2.ApiCallback
import network2.ApiClient

class UserCancelToShareWithdrawCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibTemplate>>
) {
    /**
     * The cancel request's reply is typed as a template object and forwarded to the object
     * handler.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.cancelWithdrawShare(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
