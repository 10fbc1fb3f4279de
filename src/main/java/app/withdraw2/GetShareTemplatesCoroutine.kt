package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import network2.ApiCallback
import network2.ApiClient

class GetShareTemplatesCoroutine(
    private val params: Map<String, Any?>,
    private val callback: ApiCallback<LibListBaseModel<LibTemplate>>
) {
    /**
     * Must be called from a coroutine. Templates reach the callback through handleLibListResponse.
     */
    suspend fun execute() {
        val response = ApiClient.apiService.fetchShareTemplates(params)
        NetworkUtils.handleLibListResponse(response, callback)
    }
}
