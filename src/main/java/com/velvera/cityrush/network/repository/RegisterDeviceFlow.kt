/*
 * Wraps the general API's device registration call in a cold flow that emits at most one result,
 * produced through UserRepository.safeApiCall.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until the flow is collected, and each new collection sends the request again.
 */
fun registerDeviceFlow(param: Map<String, Any>): Flow<ObjectBaseModel<SessionInfo>> {
    return flow {
        // Failures of the call or of the emit are swallowed
        runCatching {
            emit(UserRepository.safeApiCall {
                RetroClient.GENERAL_API_SERVICE.registerDevice(param)
            })
        }
    }
}
