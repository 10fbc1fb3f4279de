/*
 * Runs one of two effects posted for a city on the map. The constructor that takes a view sets
 * task 0 and keeps the touched view for the drag. The constructor that takes a task leaves the
 * view null, so task 0 made through it does nothing. Any task other than 0 shows the level label.
 */
package app.game.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvera.cityrush.model.City

/**
 * Task 0 starts dragging a street from the touched city; task 1 shows the city's new level above
 * it and lets it rise and fade out.
 */
class CityAnimationRunnable(
    private val task: Int,
    private val worldView: WorldView,
    private val city: City,
    private val view: View?
) : Runnable {

    constructor(worldView: WorldView, city: City, view: View) : this(0, worldView, city, view)

    constructor(task: Int, worldView: WorldView, city: City) : this(task, worldView, city, null)

    override fun run() {
        when (task) {
            // A null view ends run here, so only the constructor that takes a view can start a
            // drag.
            0 -> DragStartRunnable(worldView, city, view ?: return).run()
            else -> {
                val density = worldView.context.resources.displayMetrics.density
                val label = TextView(worldView.context)
                label.text = "Lv ${city.currentUpgradeLevel}"
                label.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // City coordinates are scaled by the screen density, as the rise below is. For
                // example, an x of 100 at density 2 places the label at 200 px.
                label.x = city.cityXCoordinate * density
                label.y = city.cityYCoordinate * density
                worldView.animationContainer.addView(label)
                // The label moves up 40 times the density (80 px at density 2) and fades to
                // transparent over 800 ms. Its end action then removes it from animationContainer.
                label.animate().translationYBy(-40 * density).alpha(0f).setDuration(800L)
                    .withEndAction { worldView.animationContainer.removeView(label) }
                    .start()
            }
        }
    }
}
