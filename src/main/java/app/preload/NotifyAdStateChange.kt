/*
 * Sends the cache state to the listener as a script call, doing nothing when there is no listener.
 */
package app.preload

import kotlinx.coroutines.CoroutineScope

internal class NotifyAdStateChange(private val controller: CacheController, private val state: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.listener?.evaluate("HYPRRequestParameterManager.updateVastCacheState($state);")
    }
}
