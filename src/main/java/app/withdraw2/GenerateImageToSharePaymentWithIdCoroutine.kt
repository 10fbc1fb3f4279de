package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import network2.ApiCallback
import network2.ApiClient

class GenerateImageToSharePaymentWithIdCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibObjectBaseModel<LibTemplate>>
) {
    /**
     * This follows the plain share-image flow but calls generateShareImageWithId. Params are
     * forwarded unchanged.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.generateShareImageWithId(params)
        NetworkUtils.handleLibObjectResponse(response, callback)
    }
}
