/*
 * Forwards the parameter map to the user API's daily video gif call and returns the raw Retrofit
 * response unchanged.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.EarnCoins
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun dailyVideoGifCall(param: Map<String, Any>): Response<ObjectBaseModel<EarnCoins>> =
    RetroClient.USER_API_SERVICE.dailyVideoGif(param)
