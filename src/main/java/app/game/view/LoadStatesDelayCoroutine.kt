/*
 * Each call moves the view's shared stateBuilderIndex one step, waits 20 ms and asks loadStates to
 * continue; once the index reaches the last road, it resets to zero and reports success.
 */
package app.game.view

import com.velvera.cityrush.model.State
import kotlinx.coroutines.delay

internal suspend fun loadStatesDelay(view: WorldView, worldId: String, roads: ArrayList<State>, success: ((Boolean) -> Unit)?) {
    if (view.stateBuilderIndex == roads.size - 1) {
        view.stateBuilderIndex = 0
        success?.invoke(true)
        return
    }

    view.stateBuilderIndex += 1
    delay(20)

    view.loadStates(worldId, roads) { isLoaded ->
        if (isLoaded) {
            success?.invoke(true)
        }
    }
}
