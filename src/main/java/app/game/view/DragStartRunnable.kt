/*
 * Starts a drag from a city, using a new blank view of at least 100 by 100, added to the world
 * container, as the shadow.
 */
package app.game.view

import android.view.View
import com.velvera.cityrush.model.City

class DragStartRunnable(
    private val worldView: WorldView,
    private val city: City,
    private val view: View
) : Runnable {
    override fun run() {
        val dragView = View(worldView.context)
        dragView.setMinimumWidth(100)
        dragView.setMinimumHeight(100)
        worldView.worldView.addView(dragView)
        // Set before the drag begins so the DRAG_STARTED handler can find the source city to
        // highlight.
        worldView.sourceCityId = city.cityId
        view.startDragAndDrop(null, ShadowBuilder(dragView), null, 0)
    }
}
