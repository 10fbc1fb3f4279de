package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import network2.ApiCallback
import network2.ApiClient

class GenerateImageToSharePaymentCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibTemplate>>
) {
    /**
     * Run this from a coroutine. The result goes to the callback through handleLibObjectResponse,
     * and nothing is returned.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.generateSharePaymentImage(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
