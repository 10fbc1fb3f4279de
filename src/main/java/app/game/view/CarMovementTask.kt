/*
 * Advances every connector's car position once per pass, then waits 10 ms and launches a fresh
 * task on the IO dispatcher in the view's lifecycle scope, so movement repeats until that scope is
 * null or cancelled. The launch is synchronized on worldView, the same monitor the drop handling
 * in CityDragListener takes.
 */
package app.game.view

import app.intro.IntroCounters
import com.velvera.cityrush.model.CityConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CarMovementTask(private val worldView: WorldView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val connectors = worldView.connectors?.toList()
        if (connectors != null && connectors.isNotEmpty()) {
            connectors.forEach { step(it) }
        }
        delay(10L)
        synchronized(worldView) {
            worldView.lifecycleScope?.launch(Dispatchers.IO) {
                CarMovementTask(worldView).run()
            }
        }
    }

    companion object {
        fun step(connector: CityConnector) {
            // Example: delayMillis 500 adds 0.5, so x 9.8 on a distance of 10 becomes 10.3, which
            // exceeds it and wraps back to 1.
            var x = connector.xCarValue + (IntroCounters.delayMillis / 1000f)
            if (connector.totalDistance < x) {
                x = 1f
            }
            connector.xCarValue = x
        }
    }
}
