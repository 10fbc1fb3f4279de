/*
 * Saves a referral link through the general API as a cold flow that emits the response body when
 * collected.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.RetroClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun saveGenerateDReferralLink(params: HashMap<String, Any>): Flow<ObjectBaseModel<User>?> = flow {
    // Failures are swallowed; the flow then completes without emitting.
    runCatching {
        val call = RetroClient.GENERAL_API_SERVICE.saveReferralLink(params)
        // Blocking execute() runs on the collector's dispatcher; a null call or null body emits
        // null rather than completing empty.
        val response = call?.execute()
        emit(response?.body())
    }
}
