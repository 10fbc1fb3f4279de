/*
 * Stores a world-info failure's message under updateCreditsWorld in the shared error map and
 * republishes that map. It also republishes the progress map with the same entry set to true.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class WorldInfoErrorHandler (private val viewModel: GamePlayViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.errorMap["updateCreditsWorld"] = cause.message
        viewModel.apiErrorMulti.postValue(viewModel.errorMap)
        viewModel.progressMap["updateCreditsWorld"] = true
        viewModel.apiProgressMulti.postValue(viewModel.progressMap)
    }
}
