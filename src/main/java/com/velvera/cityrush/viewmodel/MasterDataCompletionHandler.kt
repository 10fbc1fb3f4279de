/*
 * Clears the view model's progress flag once the master-data flow ends, whether it completed
 * normally, failed or was cancelled.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MasterDataCompletionHandler(private val model: GamePlayViewModel) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        model.apiProgress.postValue(false)
    }
}
