/*
 * Runs one of two view actions chosen by an integer code. Code 0 shows the world view's drag view.
 * Any other code casts the payload to VastAdRenderer and calls VastAdRenderer.e on it.
 */
package app.game.view

import com.velvera.cityrush.utility.show
import com.mobilefuse.sdk.vast.VastAdRenderer

internal class ViewActionRunnable(
    private val payload: Any,
    private val task: Int,
) : Runnable {
    override fun run() {
        when (task) {
            // A null dragView skips the show call.
            0 -> (payload as WorldView).dragView?.show()
            else -> VastAdRenderer.e(payload as VastAdRenderer)
        }
    }
}
