/*
 * Receives the mapped master-data value at the end of the fetch pipeline and publishes it to the
 * view model's shared state flows and LiveData. A non-null node that has both its state and city
 * lists replaces both flows with fresh list copies. A null value records an error and posts a
 * failed update instead.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.parser.RemoteNodeMaster
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MasterDataCollector(private val model: GamePlayViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as RemoteNodeMaster?)?.let {
            // If either list is null, neither flow changes, but the update flag below still posts
            // true.
            if (it.stateMaster != null && it.cityMaster != null) {
                GamePlayViewModel.stateMasterDataCallbackState.update { current ->
                    GamePlayViewModel.MasterDataState.OnStateMasterReceived(ArrayList(it.stateMaster))
                }
                GamePlayViewModel.cityMasterDataCallbackState.update { current ->
                    GamePlayViewModel.CityMasterDataState.OnCityMasterReceived(ArrayList(it.cityMaster))
                }
            }
            model.onMaterDataUpdated.postValue(true)
        } ?: run {
            // A null value arrives when the mapper saw a non-200 or null response.
            model.errorMap["getAllStatesAndCities"] = "No master data "
            model.apiErrorMulti.postValue(model.errorMap)
            model.onMaterDataUpdated.postValue(false)
        }

    }
}
