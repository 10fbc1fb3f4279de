/*
 * Requests a state unlock through the repository and, on a 200 response that carries states,
 * refreshes the matching locally held states of the user's current world. The response then
 * reaches the collector, which posts either a success marker or the server message under the
 * "buyState" key of the view model's shared error map. On success it also passes the new coins,
 * keys and per-second income to the view model. Exceptions post their message under the same key.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.BuyState
import com.velvera.cityrush.network.repository.GameRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import session.PrefsHolder
import session.SessionStore

class StateUnlockFetch(
    private val params: Map<String, Any?>,
    private val model: GamePlayViewModel,
    private val states: MutableList<State>
) {
    suspend operator fun invoke() {
        GameRepository.unlockNewState(params, model.dispatcher)
            .onStart {
            }
            .onCompletion {
            }.flatMapConcat { response: ObjectBaseModel<BuyState>? ->
                if (
                    response != null &&
                    response.code == 200 &&
                    states.isNotEmpty() &&
                    response.data != null &&
                    (response.data as BuyState).states != null
                ) {
                    // The guard above has already checked that the response's states are non-null,
                    // so this assertion holds.
                    val apiState = (response.data as BuyState).states!!
                    // Load the user from preferences unless it is already cached
                    if (SessionStore.user == null) {
                        val gson = Gson()
                        // The holder is created on first use so that the !! on the next line
                        // cannot meet a null instance.
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        val prefsHolder = PrefsHolder.instance
                        SessionStore.user = gson.fromJson(
                            prefsHolder!!.preferences.getString("user_details", ""),
                            User::class.java
                        )
                    }
                    val currentWorldId = SessionStore.user?.currentWorldId

                    // World ids are compared case-sensitively, while state ids below ignore case,
                    // so a local "S1" matches an API "s1".
                    states.filter { item -> item.worldId.equals(currentWorldId, ignoreCase = false) }
                        .forEach { value ->
                            var state: State? =
                                apiState.find { it.stateId != null && it.stateId.equals(value.stateId, ignoreCase = true) }
                            if (state != null) {
                                // Only states still closed take the server data; states already
                                // open keep their local values.
                                if (!value.isOpen) {
                                    value.updateUserData(state)
                                }
                            }
                        }
                }
                // The response is re-emitted unchanged whatever the guard decided, so the
                // collector still sees failures and non-200 codes.
                flowOf(response)
            }
            .catch {
                // The catch sits after flatMapConcat, so it covers repository and mapping failures
                // but not exceptions thrown inside collect.
                model.errorMap["buyState"] = it.message
                model.apiErrorMulti.postValue(model.errorMap)
            }
            .collect { result: ObjectBaseModel<BuyState>? ->
                if (result?.data != null && result.code == 200) {
                    // The success marker shares the error map with real error messages, so
                    // observers must tell the two apart by value.
                    model.errorMap["buyState"] = "SuccessfulUnlock"
                    model.apiErrorMulti.postValue(model.errorMap)
                    model.updateUsersCurrentWorldCoins(
                        result.data?.gameCoins,
                        result.data?.gameKeys,
                        result.data?.coinsPerSecond
                    )
                } else {
                    // A null response posts a null message under the key.
                    model.errorMap["buyState"] = result?.message
                    model.apiErrorMulti.postValue(
                        model.errorMap
                    )
                }
            }
    }
}
