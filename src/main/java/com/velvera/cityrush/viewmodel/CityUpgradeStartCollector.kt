package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action of the city upgrade request. City upgrades show no progress, so nothing is posted
 * before the request starts.
 */
class CityUpgradeStartCollector : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // No progress key is raised for upgradeCity.
    }
}
