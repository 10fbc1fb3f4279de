/*
 * Wraps device registration in a cold flow that emits the value UserRepository.safeApiCall returns
 * for the general API's registerDevice request.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun registerDevice(param: Map<String, Any>): Flow<ObjectBaseModel<SessionInfo>> = flow {
    // Failures are swallowed; the flow then completes without emitting.
    runCatching {
        // The request starts only when the flow is collected, once per collection.
        val response = UserRepository.safeApiCall { RetroClient.GENERAL_API_SERVICE.registerDevice(param) }
        emit(response)
    }
}
