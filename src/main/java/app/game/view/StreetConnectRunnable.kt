/*
 * Reports a finished street connection to the world interaction callback, then resets the
 * connector state on the world view.
 */
package app.game.view

import com.velvera.cityrush.model.CityConnector

internal class StreetConnectRunnable(
    private val worldView: WorldView,
    private val connector: CityConnector
): Runnable {
    override fun run() {
        worldView.worldInteractionCallback.onStreetConnect(connector, worldView.getUserWorld())
        // The reset comes after the callback, so the callback still sees the connector and user
        // world as they were.
        worldView.resetConnector(worldView.lifecycleScope)
    }
}
