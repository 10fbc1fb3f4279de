/*
 * Copies a city's upgrade level onto every connector end that refers to the same city, and
 * notifies each changed end. It can run on its own or as a coroutine block that calls onDone
 * afterwards.
 */
package app.game.view

import com.velvera.cityrush.model.City
import kotlinx.coroutines.CoroutineScope

internal class UpgradeCarsJob(
    private val worldView: WorldView,
    private val city: City,
    private val onDone: (() -> Unit)? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
        // onDone runs after run() returns, whether or not any connector matched.
        onDone?.invoke()
    }

    fun run() {
        worldView.connectors?.forEach { walk ->
            if (walk.city1?.cityId == city.cityId) {
                walk.city1?.currentUpgradeLevel = city.currentUpgradeLevel
                walk.city1?.notifyChange()
            }
            if (walk.city2?.cityId == city.cityId) {
                walk.city2?.currentUpgradeLevel = city.currentUpgradeLevel
                walk.city2?.notifyChange()
            }
        }
    }
}
