/*
 * Publishes the user's world data from a world-info response to the view model's LiveData. A null
 * value or a non-200 code posts nothing, while a 200 response without data posts null.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import kotlinx.coroutines.flow.FlowCollector

class WorldInfoCollector(private val viewModel: GamePlayViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as ObjectBaseModel<*>?)?.let {
            if (it.code == 200) {
                viewModel.usersWorldInfo.postValue((it.data as RemoteWorldInfo?)?.worldData)
            }
        }
    }
}
