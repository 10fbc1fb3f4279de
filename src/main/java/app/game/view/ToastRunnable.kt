/*
 * Shows the message as a short toast; run it on a thread with a Looper, such as the main thread.
 */
package app.game.view

import android.widget.Toast

class ToastRunnable(private val worldView: WorldView, private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(worldView.context, message, Toast.LENGTH_SHORT).show()
    }
}
