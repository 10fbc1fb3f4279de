/*
 * Fetches a user through the user API service and passes the whole Retrofit response, error
 * statuses included, to the caller's callback; thrown exceptions reach the caller.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun getUser(param: Map<String, Any>, responseCallback: (Response<ObjectBaseModel<User>>) -> Unit) {
    val response = RetroClient.USER_API_SERVICE.getUser(param)
    responseCallback.invoke(response)
}
