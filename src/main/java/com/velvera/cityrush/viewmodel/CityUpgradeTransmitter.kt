/*
 * Requests a city upgrade on the view model's dispatcher and passes the flow's start, completion,
 * failure and each result to separate handler objects.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CityUpgradeTransmitter(
    private val params: Map<String, Any?>,
    private val model: GamePlayViewModel
) {
    suspend operator fun invoke() {
        val flow = GameRepository.upgradeCity(params, model.dispatcher)
        // Failures from upstream, including onStart and onCompletion, reach catch, but exceptions
        // thrown inside the result collector do not.
        flow
            .onStart(CityUpgradeStartCollector())
            .onCompletion(CityUpgradeCompletionHandler())
            .catch(CityUpgradeErrorHandler(model))
            .collect(CityUpgradeResultCollector(model))
    }
}
