/*
 * Exposes pairing a user between apps as a cold flow, so the request runs only when the flow is
 * collected.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun pairUserBetweenApps(param: Map<String, String>): Flow<ObjectBaseModel<SessionInfo>?> = flow {
    // Failures are swallowed; the flow then completes without emitting.
    runCatching {
        val call = RetroClient.GENERAL_API_SERVICE.pairUserBetweenApps(param)
        // execute() blocks the collecting thread; a null call or a null body leads to emitting
        // null.
        val response = call?.execute()
        emit(response?.body())
    }
}
