/*
 * Handles each booster-upgrade response. A body code of 200 posts the returned world data to
 * usersWorldInfo; any other code records the message under upgradeBooster in errorMap and posts
 * the map.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UpgradeBoosterCollector<T>(private val viewModel: com.velvera.cityrush.viewmodel.GamePlayViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as ObjectBaseModel<*>?
        when {
            result?.code == 200 -> {
                viewModel.usersWorldInfo.postValue((result.data as RemoteWorldInfo?)?.worldData)
            }
            else -> {
                // A null response also lands here and stores a null message.
                viewModel.errorMap["upgradeBooster"] = result?.message
                viewModel.apiErrorMulti.postValue(viewModel.errorMap)
            }
        }
    }
}
