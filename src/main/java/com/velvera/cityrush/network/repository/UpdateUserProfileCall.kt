/*
 * Sends the profile update parameters to the user API and passes the raw Retrofit response to the
 * supplied callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun updateUserProfileCall(param: Map<String, Any>, response: (Response<ObjectBaseModel<User>>) -> Unit) {
    val res = RetroClient.USER_API_SERVICE.updateUserProfile(param)
    // The callback runs in the caller's coroutine after the request returns.
    response.invoke(res)
}
