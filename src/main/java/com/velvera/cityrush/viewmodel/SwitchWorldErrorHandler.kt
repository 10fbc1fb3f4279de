/*
 * Posts a thrown failure's message under "switchWorld" and also clears that key's progress flag,
 * so loading ends on error.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SwitchWorldErrorHandler(private val model: GamePlayViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        model.errorMap["switchWorld"] = cause.message
        model.apiErrorMulti.postValue(model.errorMap)
        model.progressMap["switchWorld"] = false
        model.apiProgressMulti.postValue(model.progressMap)
    }
}
