/*
 * Turns drag events over a city view into route building. The started event highlights the source
 * city. Location events track and highlight the target and reposition the drag indicator. A drop
 * either picks the source or connects two cities, but only when enough coins are held. The ended
 * event clears the selection, hides the indicator and posts a MultiTaskRunnable. Selection lives
 * in the shared WorldView fields sourceCityId and targetCityId.
 */
package app.game.view

import android.view.DragEvent
import android.view.View
import com.velvera.cityrush.model.City

class CityDragListener(private val worldView: WorldView, private val dragView: View) : View.OnDragListener {
    override fun onDrag(cityView: View?, dragEvent: DragEvent): Boolean {
        val dragEventState = dragEvent.action
        return when (dragEventState) {
            DragEvent.ACTION_DRAG_STARTED -> {
                worldView.dragView?.layoutParams?.width = 0
                val sourceCityId = worldView.sourceCityId
                if (sourceCityId != null) {
                    worldView.stateSelected(worldView.lifecycleScope, sourceCityId, true)
                }
                // Returning true registers this view for the rest of the drag's events; false
                // would stop them arriving.
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                // Event coordinates are relative to the receiving view; below they are shifted
                // into the parent's space when the pointer is over a city.
                var x = dragEvent.x.toInt()
                var y = dragEvent.y.toInt()
                val worldCity = worldView.dragView
                if (worldCity != null && worldCity.visibility != View.VISIBLE) {
                    worldView.worldView.postDelayed(ViewActionRunnable(worldView, 0), 50L)
                }
                val destination = dragView.getTag()
                if (destination is City) {
                    if (destination.cityId != worldView.sourceCityId) {
                        worldView.targetCityId = destination.cityId
                        worldView.stateSelected(worldView.lifecycleScope, destination.cityId, true)
                    }
                    // Example: x 20 inside a city view placed at x 300 gives 320.
                    x += dragView.x.toInt()
                    y += dragView.y.toInt()
                } else {
                    // Over a non-city view, a target that differs from the source loses its
                    // highlight and is forgotten; a target equal to the source keeps its
                    // highlight.
                    val targetCityId = worldView.targetCityId
                    if (targetCityId != null) {
                        val sourceCityId = worldView.sourceCityId
                        if (sourceCityId != null && sourceCityId != targetCityId) {
                            worldView.stateSelected(worldView.lifecycleScope, worldView.targetCityId, false)
                            worldView.targetCityId = null
                        }
                    }
                }
                val indicator = worldView.dragView
                if (indicator != null) {
                    indicator.post(DragDropRunnable(worldView, indicator, x, y, dragEvent))
                }
                true
            }
            DragEvent.ACTION_DROP -> {
                val cityTag = dragView.tag
                if (cityTag is City) {
                    val cityId = cityTag.cityId
                    if (!cityId.isNullOrEmpty()) {
                        // Synchronized on worldView, the monitor CarMovementTask also takes, so
                        // reading and setting the source and target run as one step.
                        synchronized(worldView) {
                            // Without enough coins the drop is ignored, yet it is still reported
                            // as handled.
                            if (worldView.hasEnoughCoinsForStreet()) {
                                val sourceCityId = worldView.sourceCityId
                                // The first accepted drop sets the source; a drop on another city
                                // sets the target and connects the pair; dropping on the source
                                // again clears both.
                                if (sourceCityId == null) {
                                    worldView.sourceCityId = cityId
                                    worldView.stateSelected(worldView.lifecycleScope, cityId, true)
                                } else {
                                    if (sourceCityId != cityId) {
                                        worldView.targetCityId = cityId
                                        worldView.stateSelected(worldView.lifecycleScope, cityId, true)
                                        worldView.connectCities(worldView.sourceCityId, cityId, true)
                                    } else {
                                        worldView.resetConnector(worldView.lifecycleScope)
                                    }
                                }
                            }
                        }
                    }
                }
                true
            }
            DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_EXITED -> true
            DragEvent.ACTION_DRAG_ENDED -> {
                // resetConnector clears the ids inside an IO coroutine, so they may still be set
                // briefly after this call returns.
                worldView.resetConnector(worldView.lifecycleScope)
                val worldCity = worldView.dragView
                if (worldCity != null) {
                    worldCity.visibility = View.GONE
                }
                worldView.worldView.post(MultiTaskRunnable(worldView, 0))
                true
            }
            else -> false
        }
    }
}
