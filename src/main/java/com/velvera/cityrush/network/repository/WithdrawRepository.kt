/*
 * Wraps the withdraw endpoints of RetroClient.WITHDRAW_API_SERVICE. History comes back as a cold
 * Flow whose request runs on the caller's dispatcher. Withdraw options and withdraw requests start
 * in a new coroutine scope and hand the raw Retrofit Response to a callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.TransactionHistory
import com.velvera.cityrush.model.WithdrawOption
import com.velvera.cityrush.model.WithdrawRequestHistory
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.BaseApiResponse
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

/**
 * The methods below run on the dispatcher passed in, not on this scope's context.
 */
object WithdrawRepository : BaseApiResponse(), CoroutineScope {
    /** Coroutine dispatcher.*/
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /// my withdraw history
    suspend fun getMyWithdrawHistory(
        params: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<List<TransactionHistory>>> {
        return flow {
            // Failures of the call or the emit are swallowed; the flow then completes without a value.
            runCatching {
                // Nothing is requested until the flow is collected, and flowOn moves this call
                // onto dispatcher.
                val response =
                    safeApiCall { RetroClient.WITHDRAW_API_SERVICE.getMyWithdrawHistory(params) }
                emit(response)
            }
        }.flowOn(dispatcher)
    }

    /// get all withdraw options
    fun getWithdrawOption(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<List<WithdrawOption>>>) -> Unit
    ): Job {
        // The new scope belongs to no lifecycle, so only the returned Job can cancel this request.
        return CoroutineScope(dispatcher).launch {
            val mainResponse = RetroClient.WITHDRAW_API_SERVICE.getWithdrawOption(param)
            // The callback runs on dispatcher's thread, and an exception from the call ends the
            // coroutine before it is reached.
            responseCallback(mainResponse)
        }
    }

    /// request for withdraw amount
    fun withdrawAmount(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<WithdrawRequestHistory>>) -> Unit
    ): Job {
        return CoroutineScope(dispatcher).launch {
            val mainResponse = RetroClient.WITHDRAW_API_SERVICE.withdrawAmount(param)
            responseCallback(mainResponse)
        }
    }

}
