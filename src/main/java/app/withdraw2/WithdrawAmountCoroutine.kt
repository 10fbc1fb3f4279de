/*
 * Sends a withdrawal request and hands the response to a shared handler that reports to the
 * callback. The class packages that call as a suspend function taking a CoroutineScope, so it can
 * be passed directly as a launch block.
 */
package app.withdraw2

import app.platform.NetworkUtils
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory
import kotlinx.coroutines.CoroutineScope
import network2.ApiCallback
import network2.ApiClient

suspend fun withdrawAmount(
    withdrawParams: Map<String, Any>,
    callback: ApiCallback<LibObjectBaseModel<LibWithdrawRequestHistory>>
) {
    val response = ApiClient.apiService.withdrawAmount(withdrawParams)
    // Success or failure reaches the caller only through the callback; nothing is returned.
    NetworkUtils.handleLibObjectResponse(response, callback)
}

/**
 * The launch block the view model starts for a withdrawal: runs withdrawAmount.
 */
class WithdrawAmountCoroutine(
    private val requestData: Map<String, Any>,
    private val cb: ApiCallback<LibObjectBaseModel<LibWithdrawRequestHistory>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; only the stored parameters and callback are used.
        withdrawAmount(requestData, cb)
    }
}
