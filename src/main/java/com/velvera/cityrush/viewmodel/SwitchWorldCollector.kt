/*
 * Handles each switch-world response. On code 200 it marks the world for gameId as selected on the
 * stored user, saves that user and posts the response data. Otherwise it posts the server message
 * under "switchWorld".
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector
import session.SessionStore

class SwitchWorldCollector(
    private val gameId: String,
    private val model: GamePlayViewModel
) : FlowCollector<ObjectBaseModel<SwitchWorldResponse>?> {
    override suspend fun emit(response: ObjectBaseModel<SwitchWorldResponse>?) {
        if (response != null && response.code == 200) {
            val user = SessionStore.getUser()
            user?.setSelectedWorldBasedOnGameId(gameId)
            SessionStore.saveUser(user)
            model.switchWorldApiResponse.postValue(response.data)
        } else {
            model.errorMap["switchWorld"] = response?.message
            model.apiErrorMulti.postValue(model.errorMap)
        }
    }
}
