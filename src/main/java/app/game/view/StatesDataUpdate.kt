/*
 * Collects the open states of a world and unlocks them on the world view. onComplete runs only if
 * the unlock reports success.
 */
package app.game.view

import com.velvera.cityrush.model.World
import kotlinx.coroutines.CoroutineScope

internal class StatesDataUpdate(
    private val worldView: WorldView,
    private val world: World?,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    fun update() {
        val worldId = world?.worldId
        // A null world passes a null worldId through to getStatesByWorld.
        val states = worldView.getStatesByWorld(worldId)
        val openStates = states.filter { it.isOpen }
        worldView.unlockMasterState(ArrayList(openStates)) {
            // On a false result, nothing further happens.
            if (it) onComplete?.invoke()
        }
    }
}
