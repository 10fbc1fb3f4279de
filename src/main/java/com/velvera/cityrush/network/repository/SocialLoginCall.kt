/*
 * Performs the social login request on the user API and hands the raw Retrofit response to a
 * callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun socialLoginCall(param: Map<String, Any>, response: (Response<ObjectBaseModel<User>>) -> Unit) {
    val res = RetroClient.USER_API_SERVICE.socialLogin(param)
    // This line is never reached if the request throws, so the callback only sees responses that
    // completed, including HTTP error responses.
    response.invoke(res)
}
