/*
 * Retrofit suspend POST calls that start and end a play timer and fetch the reward for time spent.
 * Unlike GameService, the bodies are Map<String, Any>, so null values cannot be passed in.
 */
package com.velvera.cityrush.network.api

import com.velvera.cityrush.model.TimerModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.CoinUpdates
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface GameTimeSpentService {
    /**
     * Starting and ending the timer both decode into TimerModel.
     */
    @POST(APis.END_TIMER)
    suspend fun endTimer(@Body body: Map<String, Any>):
            Response<ObjectBaseModel<TimerModel>>

    @POST(APis.START_TIMER)
    suspend fun startTimer(@Body body: Map<String, Any>): Response<ObjectBaseModel<TimerModel>>

    /**
     * The reward reply decodes into CoinUpdates rather than a timer.
     */
    @POST(APis.GET_TIME_REWARD)
    suspend fun getTimeReward(@Body body: Map<String, Any>):
            Response<ObjectBaseModel<CoinUpdates>>
}
