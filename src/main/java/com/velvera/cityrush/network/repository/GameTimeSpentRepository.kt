/*
 * Wraps the three time-spent endpoints of RetroClient.TIME_SPENT_API_SERVICE (start timer, end
 * timer, time reward) as cold flows. Each method forwards the caller's param map unchanged, passes
 * the response through the inherited safeApiCall, emits that one result and runs upstream on the
 * supplied context via flowOn.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.TimerModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.BaseApiResponse
import com.velvera.cityrush.network.client.RetroClient
import com.velvera.cityrush.network.parser.CoinUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

object GameTimeSpentRepository : BaseApiResponse() {

    suspend fun startTimer(
        param: Map<String, Any>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<TimerModel>> {
        // The flow is cold, so the request fires on each collection; collecting it twice sends two
        // requests.
        return flow {
            // Failures while calling or emitting are swallowed
            runCatching {
                emit(
                    safeApiCall {
                        RetroClient.TIME_SPENT_API_SERVICE.startTimer(param)
                    }
                )
            }
        }.flowOn(context)
    }

    suspend fun endTimer(
        param: Map<String, Any>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<TimerModel>> {
        return flow {
            // Because of runCatching, a failure ends the flow without emitting, so collectors
            // should treat an empty flow as failure.
            runCatching {
                emit(
                    safeApiCall {
                        RetroClient.TIME_SPENT_API_SERVICE.endTimer(param)
                    }
                )
            }
        }.flowOn(context)
    }

    suspend fun getTimeReward(
        param: Map<String, Any>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<CoinUpdates>> {
        return flow {
            // The reward result is typed as CoinUpdates, unlike the TimerModel of the two timer
            // calls.
            runCatching {
                emit(
                    safeApiCall {
                        RetroClient.TIME_SPENT_API_SERVICE.getTimeReward(param)
                    }
                )
            }
        }.flowOn(context)
    }
}
