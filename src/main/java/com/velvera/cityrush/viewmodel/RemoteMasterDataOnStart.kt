/*
 * A suspend function object shaped to fit a flow's onStart action; calling it posts true to the
 * view model's apiProgress.
 */
package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RemoteMasterDataOnStart(
    private val model: GamePlayViewModel
) : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        model.apiProgress.postValue(true)

    }

}
