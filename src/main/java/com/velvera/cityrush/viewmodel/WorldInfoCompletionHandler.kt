/*
 * Whenever the world-info flow ends, for any reason, sets the updateCreditsWorld entry in the
 * shared progress map to false and republishes the map.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class WorldInfoCompletionHandler (private val viewModel: GamePlayViewModel) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.progressMap["updateCreditsWorld"] = false
        viewModel.apiProgressMulti.postValue(viewModel.progressMap)
    }
}
