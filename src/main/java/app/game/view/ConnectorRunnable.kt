package app.game.view

import com.velvera.cityrush.model.CityConnector

/**
 * Runs once a new street is drawn: clears the selection and reports the street with the user's
 * world, whose street cost it takes.
 */
class ConnectorRunnable(private val worldView: WorldView, private val connector: CityConnector) : Runnable {
    override fun run() {
        worldView.resetConnector(worldView.lifecycleScope)
        worldView.worldInteractionCallback.onStreetConnect(connector, worldView.getUserWorld())
    }
}
