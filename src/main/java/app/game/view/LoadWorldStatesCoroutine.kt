/*
 * Loads a copy of worldData and calls success only on a true result.
 */
package app.game.view

internal fun loadWorldStates(view: WorldView, success: () -> Unit) {
    view.loadWorlds(ArrayList(view.worldData)) { isLoaded ->
        if (isLoaded)
            success.invoke()
    }
}
