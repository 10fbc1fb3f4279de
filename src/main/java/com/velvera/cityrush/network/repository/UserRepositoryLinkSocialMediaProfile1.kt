/*
 * Sends a social media profile string to the user API's profile-photo endpoint and passes the
 * resulting Retrofit response, unchecked, to the caller's callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun linkSocialMediaProfile(param: String, responseCallback: (Response<ObjectBaseModel<User>>) -> Unit) {
    val response = RetroClient.USER_API_SERVICE.linkSocialMediaProfilePhoto(param)
    responseCallback.invoke(response)
}
