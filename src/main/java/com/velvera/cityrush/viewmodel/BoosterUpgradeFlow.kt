/*
 * Runs the booster-upgrade request for GamePlayViewModel as a flow. onStart raises the
 * upgradeBooster progress flag, UpgradeBoosterCollector turns each response into world data or an
 * error entry, catch reports thrown failures, and onCompletion clears the flag.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun GamePlayViewModel.BoosterUpgradeFlow(params : MutableMap<String, Any?>)   {
    val onStart: suspend FlowCollector<*>.() -> Unit = {
        UpgradeBoosterOnStart()
    }

    val onCompletion: suspend FlowCollector<*>.(throwable: Throwable?) -> Unit = {
        UpgradeBoosterOnCompletion()
    }

    val onError: suspend FlowCollector<*>.(throwable: Throwable) -> Unit = { t ->
        UpgradeBoosterOnError(t)
    }

    // catch follows onCompletion, so an upstream failure first reaches the completion handler and
    // then the error handler, and both clear the progress flag.
    GameRepository.boosterUpgrade(params, dispatcher)
        .onStart { onStart() }.onCompletion { onCompletion(it) }
        .catch { onError(it) }
        .collect(UpgradeBoosterCollector(this))


}
