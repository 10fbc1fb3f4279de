/*
 * Sets each city's position and world id, then on the main dispatcher builds its view through
 * upgradeCity, adds it to worldView and calls success from the last index's callback.
 */
package app.game.view

import com.velvera.cityrush.model.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// --- Loading Functions ---

// For all cities
internal suspend fun loadCities(view: WorldView, cities: List<City>, worldId: String, success: () -> Unit) {
    cities.forEachIndexed { index, city ->
        city.apply {
            val coords = view.getCityCoordinates(cityId)
            cityXCoordinate = coords.x.toFloat()
            cityYCoordinate = coords.y.toFloat()
            this.worldId = worldId
        }

        // Launch on main dispatcher
        view.lifecycleScope?.launch(Dispatchers.Main) {
            upgradeCity(view, city) { cityItem ->
                view.worldView.addView(cityItem)
                // Success depends on the index, not a count, so an empty list or a null
                // lifecycleScope never calls it.
                if (index == cities.size - 1) {
                    success.invoke()
                }
            }
        }
    }
}
