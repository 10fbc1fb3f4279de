package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class WorldInfoStartHandler(private val viewModel: GamePlayViewModel) : suspend   FlowCollector<Any?>.()  -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        // Marks updateCreditsWorld as in progress. The completion handler clears the same key.
        viewModel.progressMap["updateCreditsWorld"] = true
        viewModel.apiProgressMulti.postValue(viewModel.progressMap)
    }

}
