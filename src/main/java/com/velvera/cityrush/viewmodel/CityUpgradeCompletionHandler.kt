package com.velvera.cityrush.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion action of the city upgrade request; there is no progress flag to clear.
 */
class CityUpgradeCompletionHandler : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        // Failures are reported by CityUpgradeErrorHandler.
    }
}
