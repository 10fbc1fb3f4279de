/*
 * Sends requestData to ApiClient.apiService.shareWithdraw and passes the response, together with
 * cb, to NetworkUtils.handleLibObjectResponse.
 */
package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import kotlinx.coroutines.CoroutineScope
import network2.ApiCallback
import network2.ApiClient

class UserShareWithdrawCoroutine(
    private val requestData: Map<String, Any>,
    private val cb: ApiCallback<LibObjectBaseModel<LibTemplate>>
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        val response = ApiClient.apiService.shareWithdraw(requestData)
        NetworkUtils.handleLibObjectResponse(response, cb)
    }

    /**
     * The scope is ignored. Nothing is caught, so a failure thrown by the call reaches whoever
     * runs this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }
}
