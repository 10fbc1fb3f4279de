/*
 * Holds the city and state lists that a subclass supplies, plus the drag selection that the drag
 * handlers read and write: the source and target city ids and the indicator view. Lookups filter
 * those lists. stateSelected and resetConnector change city selection on the IO dispatcher, and
 * each does nothing when the scope is null.
 */
package app.game.view

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class NodeData() {
    var sourceCityId: String? = null
    var targetCityId: String? = null
    var dragView: View? = null

    fun getCitiesByState(stateId: String?): ArrayList<City> {
        // State ids compare case-sensitively, unlike the world and city id lookups.
        return ArrayList(cities.filter { it.stateId.equals(stateId, ignoreCase = false) })
    }

    fun findCity(cityId: String?): City? {
        // City ids match ignoring case and the first match wins; a null id finds only a city whose
        // id is also null.
        return cities.firstOrNull { it.cityId.equals(cityId, ignoreCase = true) }
    }

    fun getCityCoordinates(cityId: String?): Point2 {
        val city = findCity(cityId)
        // An unknown city or a missing coordinate gives 0.0 for that axis.
        return Point2(city?.cityXCoordinate?.toDouble() ?: 0.toDouble(), city?.cityYCoordinate?.toDouble() ?: 0.toDouble())
    }

    fun getCitiesByWorld(worldId: String?): ArrayList<City> {
        return ArrayList(cities.filter { it.worldId.equals(worldId, ignoreCase = true) })
    }

    fun getStatesByWorld(worldId: String?): ArrayList<State> {
        if (worldId == null) {
            states2
        }
        return ArrayList(states2.filter { it.worldId.equals(worldId, ignoreCase = true) })
    }

    abstract val cities: List<City>

    abstract val states2: List<State>

    fun stateSelected(scope: LifecycleCoroutineScope?, cityId: String?, sel: Boolean) {
        if (scope == null) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val city = findCity(cityId)
            if (city != null) {
                city.isSelected = sel
                city.notifyChange()
            }
        }
    }

    fun resetConnector(scope: LifecycleCoroutineScope?) {
        if (scope == null) {
            return
        }
        scope.launch(Dispatchers.IO) {
            var city = findCity(sourceCityId)
            if (city != null) {
                city.isSelected = false
                city.notifyChange()
            }
            city = findCity(targetCityId)
            if (city != null) {
                city.isSelected = false
                city.notifyChange()
            }
            // Ids are cleared only after both cities are unhighlighted, inside the coroutine, so
            // callers may still see them set right after launching.
            sourceCityId = null
            targetCityId = null
        }
    }

    class Point2(val x: Double, val y: Double)
}
