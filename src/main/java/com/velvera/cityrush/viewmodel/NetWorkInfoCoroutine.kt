/*
 * Fetches a world's network info and posts the data of a 200 response to worldNetworkInfo, while
 * any other code is dropped without recording an error. Progress flags and the messages of thrown
 * exceptions are written into the view model's shared progressMap and errorMap. After each write,
 * the whole map is posted again through its LiveData, so observers always receive every key at
 * once.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class NetWorkInfoCoroutine(
    private val params: Map<String, Any?>,
    private val model: GamePlayViewModel
) {
    suspend operator fun invoke() {
        val flow = GameRepository.getWorldNetWorkInfo(params, model.dispatcher)
        flow.onStart { model.progressMap["updateCreditsWorld"] = true
            model.apiProgressMulti.postValue(model.progressMap)
        }.onCompletion { model.progressMap["getAllStreetsFromUser"] = false
            model.apiProgressMulti.postValue(model.progressMap)
        }.catch { exception ->
            model.errorMap["getAllStreetsFromUser"] = exception.message
            model.apiErrorMulti.postValue(model.errorMap)
            model.progressMap["getAllStreetsFromUser"] = true
            model.apiProgressMulti.postValue(model.progressMap)
        }.collect {
            if (it?.code == 200) {
                model.worldNetworkInfo.postValue(it?.data)
            }
        }
    }
}
