package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun setFcmToken(params: Map<String, String>): Flow<BaseModel?> = flow {
    // Failures, including a non-200 response, are swallowed; the flow then completes without emitting.
    runCatching {
        val call = RetroClient.USER_API_SERVICE.setFcmToken(params)
        val response = call?.execute()
        // Exactly 200 is required, so 201 or 204 also fail; a null call fails the same way.
        if (response != null && response.code() == 200) emit(response.body())
        else throw Throwable(response?.message())
    }
}
