/*
 * Sets the "switchWorld" progress flag before the request flow starts and posts the shared
 * progress map.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SwitchWorldStartHandler(private val model: GamePlayViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.progressMap["switchWorld"] = true
        model.apiProgressMulti.postValue(model.progressMap)
    }
}
