/*
 * Asks GameRepository to create a new street and applies the reply to GamePlayViewModel. A 200
 * code publishes the returned world data and refreshes that world's coins, key and
 * coins-per-second, while any other code or thrown exception stores its message under the
 * createNetwork error key.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CreateStreetCoroutine(
    private val params: Map<String, Any?>,
    private val model: GamePlayViewModel
) {
    suspend operator fun invoke() {
        val flow = GameRepository.createNewStreet(params, model.dispatcher)
        flow.onStart {
        }.onCompletion {
        }.catch { exception ->
            model.errorMap["createNetwork"] = exception.message
            // The whole shared errorMap is posted again, so observers see every stored error and
            // not only this one.
            model.apiErrorMulti.postValue(model.errorMap)
        }.collect {
            if (it?.code == 200) {
                val worlds = it?.data?.worldData
                model.usersWorldInfo.postValue(worlds)
                model.updateUsersCurrentWorldCoins(worlds?.worldCoins, worlds?.worldKey, worlds?.coinsPerSecond)
            } else {
                model.errorMap["createNetwork"] = it?.message
                model.apiErrorMulti.postValue(model.errorMap)
            }
        }
    }
}
