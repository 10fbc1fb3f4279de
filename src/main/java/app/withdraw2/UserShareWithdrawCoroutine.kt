package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import network2.ApiCallback
import network2.ApiClient

class UserShareWithdrawCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibTemplate>>
) {
    /**
     * Params pass straight to shareWithdraw. The callback gets the result through the object
     * handler.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.shareWithdraw(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
