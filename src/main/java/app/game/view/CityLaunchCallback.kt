/*
 * Loads one city on the IO dispatcher and counts finished loads in a counter shared across
 * callbacks. After the last city of the state is counted, it unlocks the remaining states.
 */
package app.game.view

import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CityLaunchCallback(
    private val worldView: WorldView,
    private val state: State,
    private val counter: Ref.IntRef,
    private val states: ArrayList<State>,
    private val onAllLoaded: ((Boolean) -> Unit)?
): (City) -> Unit {
    override fun invoke(city: City) {
        val worldId = state.worldId
        // Runs after each city finishes loading, so the shared counter also counts loads started
        // by other instances.
        val onComplete: () -> Unit = {
            counter.element += 1
            val shouldShowMessage = state.cities?.size?.minus(1) == counter.element
            if (shouldShowMessage) {
                // The first state is dropped before unlocking, so only the states after it are
                // passed on.
                states.removeFirstOrNull()
                worldView.unlockMasterState(states) { onAllLoaded?.invoke(it) }
            }
        }
        // The lock on worldView is held only while the coroutine is launched. It is not held while
        // the city loads.
        synchronized(worldView) {
            worldView.lifecycleScope?.launch(Dispatchers.IO) {
                LoadCityCoroutine(worldView, city, worldId, onComplete).run()
            }
        }
    }
}
