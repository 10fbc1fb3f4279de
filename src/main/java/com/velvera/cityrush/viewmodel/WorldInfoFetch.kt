/*
 * Fetches world info and routes the flow through separate handler objects: the start and
 * completion handlers wrap the repository flow, and the mapper transforms each response using the
 * shared states list. The catch, placed after the mapper, handles repository and mapping failures,
 * and the collector consumes whatever remains.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.State
import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WorldInfoFetch(
    private val params: Map<String, Any?>,
    private val model: GamePlayViewModel,
    private val states: MutableList<State>
) {
    suspend operator fun invoke() {
        GameRepository.getWorldInfo(params, model.dispatcher)
            .onStart(WorldInfoStartHandler(model))
            .onCompletion(WorldInfoCompletionHandler(model))
            .flatMapConcat(WorldInfoMapper(states))
            .catch(WorldInfoErrorHandler(model))
            .collect(WorldInfoCollector(model))
    }
}
