package app.game.view

import com.velvera.cityrush.model.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Load single city
internal fun loadCity(view: WorldView, city: City, worldId: String, success: () -> Unit) {
    city.apply {
        // Coordinates become Float, and worldId is stamped before the view item is built.
        val coords = view.getCityCoordinates(cityId)
        cityXCoordinate = coords.x.toFloat()
        cityYCoordinate = coords.y.toFloat()
        this.worldId = worldId
    }

    // Launch on main dispatcher
    view.lifecycleScope?.launch(Dispatchers.Main) {
        upgradeCity(view, city) { cityItem ->
            view.worldView.addView(cityItem)
            // If lifecycleScope is null, nothing launches and success is never called.
            success.invoke()
        }
    }
}

// Builds the city's view and hands it to the callback
internal fun upgradeCity(view: WorldView, city: City, callback: (android.view.View) -> Unit) {
    view.bindCity(city, callback)
}

/**
 * Loads one city of a state (see loadCity).
 */
internal class LoadCityCoroutine(
    private val view: WorldView,
    private val city: City,
    private val worldId: String?,
    private val success: () -> Unit
) {
    fun run() = loadCity(view, city, worldId.orEmpty(), success)
}
