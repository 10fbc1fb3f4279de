/*
 * Runs the world-switch request for GamePlayViewModel as a flow. Start, completion and error
 * events go to handler objects built around the view model. Each response is fed to a
 * SwitchWorldCollector together with the type string.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun GamePlayViewModel.SwitchWorldFlow(params : MutableMap<String,Any>,type : String)     {
    val onStart: suspend FlowCollector<*>.() -> Unit = {
        SwitchWorldStartHandler(this@SwitchWorldFlow)(this)
    }

    val onCompletion: suspend FlowCollector<*>.(throwable: Throwable?) -> Unit = {
        SwitchWorldCompleteHandler(this@SwitchWorldFlow)(this, it)
        }

    val onError: suspend FlowCollector<*>.(throwable: Throwable) -> Unit = { t ->
        SwitchWorldErrorHandler(this@SwitchWorldFlow)(this, t)
    }

    // catch comes after onCompletion, so on an upstream failure the completion handler receives
    // the throwable before the error handler runs.
    GameRepository.switchWorld(params, dispatcher)
        .onStart { onStart() }.onCompletion { onCompletion(it) }
        .catch { onError(it) }
        .collect(SwitchWorldCollector(type, this))
}
