/*
 * Copies the upgrade level, upgrade flag and next cost from a state's city list onto the matching
 * cities held by nodeData, calling back once for each copy made.
 */
package app.game.view

import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State

class CityMasterUpdateTask(
    private val nodeData: NodeData,
    private val state: State,
    private val callback: (City) -> Unit
) {
    fun run() {
        // State ids match case-sensitively, while city ids below ignore case; a null state city
        // list updates nothing.
        val filteredCities = nodeData.cities.filter { it.stateId.equals(state.stateId, ignoreCase = false) }
        for (city in filteredCities) {
            for (stateCity in state.cities ?: emptyList()) {
                if (city.cityId.equals(stateCity.cityId, ignoreCase = true)) {
                    city.currentUpgradeLevel = stateCity.currentUpgradeLevel
                    city.canUpgrade = stateCity.canUpgrade
                    city.nextUpgradeCost = stateCity.nextUpgradeCost
                    callback(city)
                }
            }
        }
    }
}
