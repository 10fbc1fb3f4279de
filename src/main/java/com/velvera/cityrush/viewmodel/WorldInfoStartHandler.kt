/*
 * Before the world-info request starts, sets updateCreditsWorld in the shared progress map to true
 * and republishes the map so that observers can show loading.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class WorldInfoStartHandler(private val viewModel: GamePlayViewModel) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<*>) {
        viewModel.progressMap["updateCreditsWorld"] = true
        viewModel.apiProgressMulti.postValue(viewModel.progressMap)
    }

}
