/*
 * Attaches a CityDragListener to a clicked view unless the world view is busy. The click is then
 * passed to the callback in every case, busy or not.
 */
package app.game.view

import android.view.View
import app.callback.ViewClickListener

class DragViewListener(
    private val worldView: WorldView,
    private val clickCallback: (View) -> Unit,
    ): ViewClickListener {
    override fun onClick(view: View) {
        if (!worldView.busy) {
            view.setOnDragListener(CityDragListener(worldView, view))
        }
        clickCallback.invoke(view)
    }
}
