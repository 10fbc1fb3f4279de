/*
 * Wraps the general API's version check in a cold flow that emits at most one AppConfig result
 * through UserRepository.safeApiCall.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.AppConfig
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collectors get no value when the call fails, so they must handle a flow that completes empty.
 */
fun versionCheckFlow(param: Map<String, Any>): Flow<ObjectBaseModel<AppConfig>> {
    return flow {
        // Failures of the call or of the emit are swallowed
        runCatching {
            emit(UserRepository.safeApiCall {
                RetroClient.GENERAL_API_SERVICE.versionCheck(param)
            })
        }
    }
}
