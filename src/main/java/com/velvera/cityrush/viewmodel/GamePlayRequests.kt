/*
 * Extension functions that let GamePlayViewModel start each gameplay request through a helper
 * object that receives the request params. Most helpers also receive the view model, and the
 * trailing () runs them at once. upgradeCity is the exception: it returns the repository's Flow,
 * built with the view model's dispatcher, for the caller to collect.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import com.velvera.cityrush.network.repository.GameRepository
import kotlinx.coroutines.flow.Flow

/**
 * The requests GamePlayViewModel starts, each handed to its flow pipeline in this package.
 */
internal suspend fun GamePlayViewModel.fetchAllStatesAndCities(params: HashMap<String, Any>) {
    RemoteMasterDataFetcher(params, this).fetch()
}

internal suspend fun GamePlayViewModel.upgradeCity(params: HashMap<String, Any>): Flow<ObjectBaseModel<RemoteCityUpgrade>?> =
    GameRepository.upgradeCity(params, dispatcher)

internal suspend fun GamePlayViewModel.createStreet(params: HashMap<String, Any>) {
    // The trailing () calls the helper's invoke operator, so the request runs as soon as the
    // helper is built.
    CreateStreetCoroutine(params, this)()
}

internal suspend fun GamePlayViewModel.getAllStreets(params: HashMap<String, Any>) {
    NetWorkInfoCoroutine(params, this)()
}

internal suspend fun GamePlayViewModel.updateCreditsWorld(params: HashMap<String, Any>, stateMaster: List<State>) {
    // toMutableList gives the helper its own mutable copy, so changes it makes never reach the
    // caller's stateMaster list.
    WorldInfoFetch(params, this, stateMaster.toMutableList())()
}

internal suspend fun GamePlayViewModel.buyState(params: HashMap<String, Any>, stateMaster: List<State>) {
    StateUnlockFetch(params, this, stateMaster.toMutableList())()
}

internal suspend fun GamePlayViewModel.switchWorldRequest(params: HashMap<String, Any>, gameId: String) {
    SwitchWorldFlow(params, gameId)
}

internal suspend fun GamePlayViewModel.upgradeBoosterRequest(params: HashMap<String, Any>) {
    // The params are copied into a new map whose values may be null, which is the type this
    // constructor is given.
    BoosterUpgradeFlow(HashMap<String, Any?>(params))
}
