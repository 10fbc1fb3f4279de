/*
 * Sends notification and feedback requests through RetroClient services in new coroutines and
 * passes each raw Retrofit Response to a caller-supplied callback. The caller picks the coroutine
 * context and gets back the Job to cancel.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.Notification
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

object GeneralRepository {

    fun getNotifications(param: MutableMap<String, Any>, dispatcher: CoroutineContext, responseCallback: (Response<ObjectBaseModel<List<Notification>>>) -> Unit): Job =
        CoroutineScope(dispatcher).launch {
            responseCallback(RetroClient.USER_API_SERVICE.getNotifications(param))
        }

    fun sendFeedback(param: MutableMap<String, Any>, dispatcher: CoroutineContext, responseCallback: (Response<ObjectBaseModel<BaseModel>>) -> Unit): Job =
        CoroutineScope(dispatcher).launch {
            responseCallback(RetroClient.GENERAL_API_SERVICE.sendFeedback(param))
        }
}
