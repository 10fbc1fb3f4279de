package app.game.view

import android.view.View

/**
 * Turns the dragged street line to the angle of the finger and shows it.
 */
class LineRotateRunnable(private val view: View, private val angle: Float) : Runnable {
    override fun run() {
        view.rotation = angle
        view.visibility = View.VISIBLE
    }
}
