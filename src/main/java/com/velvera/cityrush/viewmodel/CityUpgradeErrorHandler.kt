package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Records a failed city upgrade under "upgradeCity" and posts the whole error map.
 */
class CityUpgradeErrorHandler(private val model: GamePlayViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        model.errorMap["upgradeCity"] = cause.message
        model.apiErrorMulti.postValue(model.errorMap)
    }
}
