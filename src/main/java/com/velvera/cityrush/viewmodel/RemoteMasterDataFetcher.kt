/*
 * Runs one master-data request and sends its result through the handlers in order: onStart before
 * the request, catch for upstream failures, the mapper, onCompletion and then the collector.
 * Because catch sits before flatMapConcat, it does not catch exceptions raised in the mapper or
 * the collector.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RemoteMasterDataFetcher(
    private val map: MutableMap<String, Any>,
    private val model: GamePlayViewModel
) {
    /**
     * Suspends until the response has been fully collected.
     */
    suspend fun fetch() {
        GameRepository.getMaster(map, model.dispatcher)
            .onStart(RemoteMasterDataOnStart(model = model))
            .catch(MasterDataErrorHandler(model))
            .flatMapConcat(MasterDataMapper())
            .onCompletion(MasterDataCompletionHandler(model))
            .collect(MasterDataCollector(model))
    }

}
