/*
 * Adds coins once per second in a self-renewing loop. Each pass credits coins only while
 * Controller.isCoinGenerateStarted is set. It then waits one second and launches a fresh generator
 * on the IO dispatcher, as long as animations stay enabled and a lifecycle scope exists.
 */
package app.game.view

import com.velvera.cityrush.controller.Controller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.SessionStore

internal class CoinGenerator(
    private val worldView: WorldView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (Controller.isCoinGenerateStarted) {
            val user = SessionStore.getUser()
            // The new total is coinsPerSecond plus the current coin value. For example, 2.5 per
            // second on top of 10 coins gives 12.5. A missing user counts as zero.
            var value = user?.coinsPerSecond ?: 0.0
            value += user?.currentWorldsCoinsValue ?: 0
            // The user is fetched again and this second instance is saved. If the store has no
            // user, null is passed to saveUser.
            val currentUser = SessionStore.getUser()
            currentUser?.currentWorldsCoins = value
            SessionStore.saveUser(currentUser)
            worldView.activity.updateUserCoins()
        }
        // The delay runs even when coin generation is off, so the loop keeps ticking until
        // animations are disabled.
        delay(1000)
        // The check and the launch happen under the worldView lock, so animationsEnabled is read
        // together with the relaunch.
        synchronized(worldView) {
            val enabled = worldView.animationsEnabled
            if (enabled) {
                worldView.lifecycleScope?.launch(Dispatchers.IO) {
                    CoinGenerator(worldView).run()
                }
            }
        }
    }
}
