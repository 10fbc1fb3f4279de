/*
 * Sets a referral link through the general API, wrapping the blocking call in a cold flow that
 * emits the response body.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun setReferralLink(params: HashMap<String, Any>): Flow<ObjectBaseModel<User>?> = flow {
    // Failures are swallowed; the flow then completes without emitting.
    runCatching {
        val call = RetroClient.GENERAL_API_SERVICE.setReferralLink(params)
        val response = call?.execute()
        // Retrofit's body() is null for non-2xx responses, so those emit null too.
        emit(response?.body())
    }
}
