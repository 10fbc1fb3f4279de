/*
 * Sends updated user info for a registered device to the user API and hands the raw Retrofit
 * response to the caller's callback.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import retrofit2.Response

suspend fun updateRegisteredDeviceUserInfoCall(
    param: Map<String, Any>,
    response: (Response<ObjectBaseModel<SessionInfo>>) -> Unit
) {
    val res = RetroClient.USER_API_SERVICE.updateRegisteredDeviceUserInfo(param)
    response.invoke(res)
}
