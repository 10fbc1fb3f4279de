/*
 * Applies a world-info response to the supplied state list before passing the response on. On code
 * 200, states whose worldId matches the response's world are updated from the matching user state.
 * Every other state is marked locked and not loading, and its observers are notified. Any other
 * code emits null.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class WorldInfoMapper(private val stateList: MutableList<State>) : suspend (ObjectBaseModel<*>?) -> Flow<Any?> {
    override suspend fun invoke(baseModel: ObjectBaseModel<*>?): Flow<Any?> {

        if (baseModel?.code == 200) {
            // An empty list skips all updates, but the response is still emitted.
            if (stateList.isNotEmpty()) {
                val activeStates =
                    stateList.filter { it.worldId.equals(((baseModel.data as RemoteWorldInfo?)?.worldData)?.worldId) }
                val nonActiveStates =
                    stateList.filterNot { it.worldId.equals(((baseModel.data as RemoteWorldInfo?)?.worldData)?.worldId) }
                activeStates.forEach { state ->
                    ((baseModel.data as RemoteWorldInfo?)?.worldData)?.let {
                        // State ids match ignoring case, and a state with no matching user entry
                        // keeps its current data.
                        it.states?.find { it.stateId?.equals(state.stateId, true) == true }
                            ?.let { userState ->
                                state.updateUserData(
                                    userState
                                )
                            }
                    }
                }
                // States from other worlds stay visible but locked. notifyChange pushes these flag
                // changes to observers.
                nonActiveStates.forEach { state ->
                    state.isLoadingView = false
                    state.isLocked = true
                    state.notifyChange()
                }
            }
            // The whole response is passed on, so the collector can check the code again.
            return flowOf(baseModel)
        } else return flowOf(null)
    }
}
