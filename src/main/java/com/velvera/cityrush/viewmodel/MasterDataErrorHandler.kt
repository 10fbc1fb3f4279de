/*
 * Records an upstream master-data failure: it stores the exception message under the fetch's key
 * in the shared error map, republishes the map and posts a failed update.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MasterDataErrorHandler (private val model : GamePlayViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        model.errorMap["getAllStatesAndCities"] = cause.message
        model.apiErrorMulti.postValue(model.errorMap)
        model.onMaterDataUpdated.postValue(false)
    }
}
