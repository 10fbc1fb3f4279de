/*
 * Clears the "switchWorld" progress flag when the flow ends, ignoring cause, so success and
 * failure are treated alike.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SwitchWorldCompleteHandler(private val model: GamePlayViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        model.progressMap["switchWorld"] = false
        model.apiProgressMulti.postValue(model.progressMap)
    }
}
