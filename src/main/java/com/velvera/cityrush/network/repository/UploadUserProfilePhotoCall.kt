/*
 * Uploads a profile photo, given as a single string, through the user API and passes the raw
 * Retrofit response to the callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun uploadUserProfilePhotoCall(param: String, response: (Response<ObjectBaseModel<User>>) -> Unit) {
    val res = RetroClient.USER_API_SERVICE.uploadUserProfilePhoto(param)
    response.invoke(res)
}
